/*
 * Unpacks archive files into directory trees. main parses each command-line path with
 * MetadataFileReader and hands the root StreamTarget to extractTo, which walks its children
 * recursively. MetadataTag entries become files holding their bytes, and nested StreamTarget
 * entries become subdirectories. Every name passes through resolveInside before anything is
 * created.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

/**
 *  Reads each file given on the command line and writes out its
 *  entries as files and directories of the same names.
 */
public class ArchiveExtractor {

    public static void extractTo(StreamTarget target, File out)
    throws IOException {

        for (Iterator iter = target.children();
             iter.hasNext(); ) {
            StreamNode entry =
                (StreamNode) iter.next();

            if (entry instanceof MetadataTag) {

                MetadataTag issTag =
                    (MetadataTag) entry;
                DocumentInputStream miss =
                    new DocumentInputStream(issTag);
                byte[] buffer =
                    new byte[issTag.getSize()];

                miss.read(buffer);
                miss.close();

                FileOutputStream ostream =
                    new FileOutputStream( resolveInside( out, issTag.getName().trim() ) );
                ostream.write( buffer );
                ostream.close();
            }
            else if (entry instanceof StreamTarget) {
        		StreamTarget streamTarget = (StreamTarget) entry;
        		
        		File newDirectory = resolveInside(out, entry.getName());
        		newDirectory.mkdir();
        		extractTo(streamTarget, newDirectory);
            }
            else {
                // Entries of any other type are reported on standard error and skipped.
                System.err.println( ImageExporter.xorDecode("")
                                    + entry );
            }
        }
    }

    /**
     * Compares canonical paths. For dir /data/out, the name "../x" resolves to /data/x, which
     * lacks the prefix /data/out/, so the method throws. The added separator also rejects a
     * sibling such as /data/outer. A name that resolves to dir itself is accepted.
     */
    private static File resolveInside(File dir, String name)
    throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // A base that already ends in the separator, such as a filesystem root, does not get a
        // second one.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix))
            throw new IOException("Entry outside target directory: " + name);
        return file;
    }

    public static void main(String args[])
    throws Exception {
        for (int i=0; i<args.length; i++){ 
            System.out.println(ArgStrings.decode("") + args[i]);
            FileInputStream istream =
                new FileInputStream( args[i] );
            MetadataFileReader reader =
                new MetadataFileReader( istream );
            istream.close();

            StreamTarget target = reader.getRoot();
            // Output goes to a directory named after the root, under the current working
            // directory.
            File out =
                resolveInside( new File( "." ), target.getName() );
            out.mkdir();
            extractTo( target, out );
        }
    }
    
}
