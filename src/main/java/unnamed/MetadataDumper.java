package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 * This class is used to print out a description of the contents of metadata
 * files.
 */
public class MetadataDumper
{
    /**
     * Prints the contents of the specified metadata file on standard-out.
     *
     * @param filename the name of a metadata file
     */
    public static void dumpFile(String filename, boolean printHex) throws IOException
    {
        MetadataFileReader reader = new MetadataFileReader(new FileInputStream(filename));

        dumpTree(reader.getRootFolder(), "", printHex);
    }

    public static void main(String[] processArgs) throws IOException
    {
        if (processArgs.length == 0) {
            System.err.println(CloseTag.decode(""));
            System.exit(1);
        }

        boolean printHex = false;

        for (int j = 0; j < processArgs.length; j++) {
            if (processArgs[j].equalsIgnoreCase(FormatString.decode("")) || processArgs[j].equalsIgnoreCase(CloseTag.decode("")))
                printHex = true;
            else
                dumpFile(processArgs[j], printHex);
        }
    }

    /** Dumps all the metadata to standard-out. */
    public static void dumpTree(FolderEntry parent, String indent, boolean printHex)
    {
        System.out.println(indent + parent.getName() + FormatString.decode(""));
        indent += "  ";

        boolean hasChildren = false;

        Iterator children = parent.childIterator();
        while (children.hasNext()) {
            hasChildren = true;

            Object childItem = children.next();

            if (childItem instanceof FolderEntry) {
                dumpTree((FolderEntry) childItem, indent, printHex);
            } else {
                MetadataTag tag = (MetadataTag) childItem;
                String tagName = tag.getName();
                String hex = "";

                // if the tag name is already printable, leave it alone, otherwise hack:
                if (tagName.charAt(0) < 0x0A) {
                    String original = CloseTag.decode("") + ((int) tagName.charAt(0)) + FormatString.decode("") + tagName.substring(1);
                    tagName = tagName.substring(1) + CloseTag.decode("") + original + "";
                }

                if (printHex) {
                    hex = FormatString.decode("") + tag.getSize() + CloseTag.decode("") + Integer.toHexString(tag.getSize()) + FormatString.decode("");
                }

                System.out.println(indent + tagName + hex);
            }
        }

        if (!hasChildren)
            System.out.println(indent + CloseTag.decode(""));
    }
}
