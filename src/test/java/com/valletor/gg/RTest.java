/*
 * Checks that aapt's symbol list matches the R class fields, and that the version code is the
 * version name without dots.
 */
package com.valletor.gg;

import static org.junit.Assert.assertEquals;

import gu.android.AppVersion;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptCompilesEachResourceAtItsIdInR() throws Exception {
        // aapt must exit with status zero; it writes target/R.txt.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
        for (String line : Files.readAllLines(Paths.get("target/R.txt"))) {
            String[] part = line.split(" ");
            // Each line is split as kind, R subclass, field name, value; Integer.decode reads the
            // hex value.
            assertEquals(line, Integer.decode(part[3]), Class.forName("com.valletor.gg.R$" + part[1]).getField(part[2]).get(null));
        }
    }

    @Test
    public void versionCodeIsVersionNameDigits() {
        // For example, versionName "1.2.3" requires versionCode 123.
        assertEquals(Integer.parseInt(AppVersion.versionName.replace(".", "")), AppVersion.versionCode);
    }
}
