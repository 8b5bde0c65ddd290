/*
 * Stand-in for com.allatori.IIiIiiiiII of the Allatori obfuscator's runtime, which no registry serves:
 * the settings of the current run, one instance. The obfuscating engine itself is not rebuilt, so its
 * input and output are only the ones that a configuration hands in.
 * Only the members that the project calls.
 */
package com.allatori;

import java.io.File;

public class IIiIiiiiII {
    private static IIiIiiiiII instance;

    private File configFile;
    private boolean flag;
    private String input;
    private String output;

    public static synchronized IIiIiiiiII IIiIIIIIIi() {
        if (instance == null) {
            instance = new IIiIiiiiII();
        }
        return instance;
    }

    static synchronized void reset(File configFile, boolean flag) {
        instance = new IIiIiiiiII();
        instance.configFile = configFile;
        instance.flag = flag;
    }

    File configFile() {
        return configFile;
    }

    /**
     * The input that the configuration names, or null. In the obfuscated runtime this accessor shares
     * the name of the static IIiIIIIIIi() (the class file tells them apart by return type only), which
     * Java source cannot hold; so it stands here under a name of its own.
     */
    public String getInput() {
        return input;
    }

    /** The output that the configuration names, or null. */
    public String iIiiIIIiII() {
        return output;
    }

    /** The mode switch given with the configuration. */
    public boolean iiIiiIiiii() {
        return flag;
    }
}
