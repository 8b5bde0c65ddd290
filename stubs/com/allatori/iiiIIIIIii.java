/*
 * Stand-in for com.allatori.iiiIIIIIii of the Allatori obfuscator's runtime, which no registry serves.
 * Only the members that the project calls: the tool's name and version texts, read from the manifest
 * of the jar that holds this class (empty when it has none).
 */
package com.allatori;

public class iiiIIIIIii {
    public static String iIiiIIIiII() {
        String title = iiiIIIIIii.class.getPackage() == null ? null : iiiIIIIIii.class.getPackage().getImplementationTitle();
        return title == null ? "" : title;
    }

    public static String IIiIIIIIIi() {
        String version = iiiIIIIIii.class.getPackage() == null ? null : iiiIIIIIii.class.getPackage().getImplementationVersion();
        return version == null ? "" : version;
    }
}
