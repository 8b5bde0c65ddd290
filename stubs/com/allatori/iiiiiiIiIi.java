/*
 * Stand-in for com.allatori.iiiiiiIiIi of the Allatori obfuscator's runtime, which no registry serves:
 * the base of the tool's command-line classes. The obfuscating engine is not rebuilt; the stand-in
 * reads the configuration file, keeps the run's settings and hands the input on to the output unchanged.
 * Only the members that the project calls.
 */
package com.allatori;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class iiiiiiIiIi {

    /** The tool's banner: its name and version. */
    public static String IIiIIIIIIi() {
        return iiiIIIIIii.iIiiIIIiII() + iiiIIIIIii.IIiIIIIIIi();
    }

    /** Takes the configuration file of the run; false, with an error printed, when it cannot be read. */
    public static boolean IIiIIIIIIi(String configPath) {
        return IIiIIIIIIi(configPath, false);
    }

    public static boolean IIiIIIIIIi(String configPath, boolean flag) {
        File file = new File(configPath);
        if (!file.isFile() || !file.canRead()) {
            iIIIiiiIII.iIIIIIIIiI(configPath);
            return false;
        }
        IIiIiiiiII.reset(file, flag);
        return true;
    }

    /** The configuration of the run, from the file taken before. */
    public static iiIIIiiiiI loadConfig() throws IiIiIIIIIi {
        File file = IIiIiiiiII.IIiIIIIIIi().configFile();
        if (file == null) {
            throw new IiIiIIIIIi(String.valueOf((Object) null));
        }
        return new iiIIIiiiiI(file);
    }

    /** Hands the input on to the output and gives the output's path. */
    public static String IIiIIIIIIi(iiIIIiiiiI config) throws Exception {
        IIiIiiiiII settings = IIiIiiiiII.IIiIIIIIIi();
        if (settings.getInput() == null || settings.iIiiIIIiII() == null) {
            return settings.getInput();
        }
        Files.copy(Paths.get(settings.getInput()), Paths.get(settings.iIiiIIIiII()), StandardCopyOption.REPLACE_EXISTING);
        return settings.iIiiIIIiII();
    }

    /** The step that the mode switch asks for: reports the configuration used. */
    public static void iIIIIIIIiI(iiIIIiiiiI config) {
        iIIIiiiIII.IIiIIIIIIi(config.getFile().getPath());
    }

    /** Ends the run's work: reports the output written. */
    public static void iiIiiIiiii(iiIIIiiiiI config) {
        String output = IIiIiiiiII.IIiIIIIIIi().iIiiIIIiII();
        if (output != null) {
            iIIIiiiIII.IIiIIIIIIi(output);
        }
    }
}
