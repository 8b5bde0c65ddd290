/*
 * Reads an image file's metadata and prints it as XMP. printMetadata reads the file's info, and
 * only a ChainNode result goes on; readMetadata then walks every directory of its primary part.
 * Each entry in a directory whose kind maps to a namespace becomes a property named by the entry's
 * key, and the filled XMPMeta is serialized and printed.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads metadata from image files
 */
public class ExifMetadataReader {

    /**
     * Only directory kinds 0 and -2 have a namespace, and every other kind gives null, which makes
     * readMetadata skip that directory's entries.
     */
    public static final String namespaceUri(int id) {

        switch (id) {
            case 0:
                return "http://ns.adobe.com/tiff/1.0/";

            case -2:
                return "http://ns.adobe.com/exif/1.0/";

            case 1:
            case 2:
            case 3:
            case -1:
            case -3:
            case -4:
            default:
                return null;
        }
    }

    /**
     * Fills the result from the last character backwards. The last character and every second one
     * before it use one XOR key, and the others use a different key; for length 3, indices 2 and 0
     * take the first key and index 1 the second.
     */
    public static String xorDecode(Object encoded) {
        String s = (String) encoded;
        char[] ac = new char[s.length()];
        int i = (4 << 4 ^ (2 ^ 5));
        for (int j = ac.length - 1; j >= 0; j--) {
            ac[j] = (char) (s.charAt(j--) ^ (5 << 3 ^ 1));
            if (j < 0) {
                break;
            }
            ac[j] = (char) (s.charAt(j) ^ i);
        }

        return new String(ac);
    }

    public static void printMetadata(File originalFile) throws ValidationException, IOException, XMPException {

        Holder holder = ImageInfoReader.readInfo(originalFile);
        if (holder instanceof ChainNode) {

            ChainNode chain = (ChainNode) holder;
            XMPMeta map = readMetadata(chain);
            System.out.println(MetadataCodec.encode(map, (SerializerOptions) null));
        }

    }

    private static XMPMeta readMetadata(ChainNode chain) throws ValidationException, IOException, XMPException {

        XMPMeta map = MetadataCodec.create();
        ArrayList dirs = chain.getPrimary().getDirectories();
        for (int i = 0; i < dirs.size(); i++) {

            ImageDirectory dir = (ImageDirectory) dirs.get(i);
            ArrayList entries = dir.getEntries();
            for (int j = 0; j < entries.size(); j++) {
                SourceWrapper entry = (SourceWrapper) entries.get(j);
                KeyedEntry source = entry.getSource();

                if (namespaceUri(dir.kind) != null) {
                    map.setProperty(namespaceUri(dir.kind), source.getKey(), (Object) source.getValue());
                }
            }
        }

        return map;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
