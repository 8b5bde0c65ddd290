/*
 * Stand-in for com.allatori.iiIIIiiiiI of the Allatori obfuscator's runtime, which no registry serves:
 * the configuration of a run, read from the configuration file that the command line names.
 */
package com.allatori;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class iiIIIiiiiI {
    private final File file;
    private String text;

    public iiIIIiiiiI(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /** The configuration's text, read once. */
    public String getText() throws IOException {
        if (text == null) {
            text = new String(Files.readAllBytes(file.toPath()));
        }
        return text;
    }
}
