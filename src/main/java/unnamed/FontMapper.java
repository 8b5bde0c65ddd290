/*
 * Maps an AWT Font to a CharWeightTable. On first use it loads a Properties set, either from a
 * file named by a system property or from a resource bundled next to CharWeightTable. It then
 * builds a style suffix from the plain, bold and italic flags. When only the styled key exists in
 * the properties, the styled name is used. Tables are loaded once per resolved name and cached in
 * a static map.
 */
package unnamed;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class FontMapper {

    private static Properties fontProperties;

    private static Map<String, CharWeightTable> fontCache= new HashMap<String, CharWeightTable>();

    public static CharWeightTable lookupFont(Font f) {
        // The properties are loaded lazily on the first call and then shared by every later call.
        if (FontMapper.fontProperties == null) {
            InputStream in= null;

            try {
                FontMapper.fontProperties= new Properties();

                // Load the properties from the file named by a system property,
                // or else from the bundled resource
                String fontProps= null;

                // If reading the system property is not permitted, the name stays null and the
                // bundled resource is used instead.
                try {
                    fontProps= System.getProperty(ServiceRegistry.j_4(""));
                } catch (SecurityException ignored) {
                }

                if (fontProps != null) {
                    File fileProps= new File(fontProps);

                    if (!fileProps.exists()) {
                        // A named file that does not exist is an error; the code does not fall
                        // back to the resource in that case.
                        throw new FileNotFoundException(ColorSpaceDumper.decodeString("") + fileProps.getAbsolutePath());
                    } else {
                        in= new FileInputStream(fileProps);
                    }
                } else {
                    in= CharWeightTable.class.getResourceAsStream(ServiceRegistry.j_4(""));
                    if (in == null) {
                        throw new FileNotFoundException(ColorSpaceDumper.decodeString(""));
                    }
                }

                FontMapper.fontProperties.load(in);
            } catch (IOException e) {
                // Every I/O failure, including a missing file or resource, reaches the caller as
                // an unchecked RuntimeException.
                throw new RuntimeException(ServiceRegistry.j_4("") + e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ioe) {
                    }
                }
            }
        }

        CharWeightTable widthTable= null;
        String fontName= f.getName();
       
        String styleName= "";

        if (f.isPlain()) {
            styleName+= ColorSpaceDumper.decodeString("");
        }

        if (f.isBold()) {
            styleName+= ServiceRegistry.j_4("");
        }

        if (f.isItalic()) {
            styleName+= ColorSpaceDumper.decodeString("");
        }

        // use the styled name when only the styled entry exists
        if (FontMapper.fontProperties.get(CharWeightTable.codeKey(fontName)) == null && FontMapper.fontProperties.get(CharWeightTable.codeKey(fontName + ("" + styleName))) != null) {
            fontName+= (("" + styleName));
        }

        // The cache is keyed by the resolved name, so the plain and styled variants get separate
        // entries.
        if (fontCache.get(fontName) == null) {
            widthTable= CharWeightTable.load(fontName, FontMapper.fontProperties);
            fontCache.put(fontName, widthTable);
        } else {
            widthTable= fontCache.get(fontName);
        }

        return widthTable;
    }
}
