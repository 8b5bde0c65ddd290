/*
 * Pairs a Container2 (primary) with an EntryTable (secondary) and offers views over them: a
 * printable text form, the merged entry list, and the first image, pixel source or keyed entry
 * found. format writes each part as its own section, or a placeholder line when that part is null.
 * findResult and getImage walk the primary's directories in list order and stop at the first
 * non-null result. Both need a non-null primary, while format and collectChildren accept either
 * part being null.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

public class ChainNode implements Holder
{

    private final Container2 primary;

    private final EntryTable secondary;

    /**
     * Line separator read once at class load from a system property whose key is decoded there; if
     * the property is unset the value is null, and StringBuffer.append then writes the text null.
     */
    private static final String separator = System.getProperty( de.schlichtherle.license.CON.j((Object) "") );

    public EntryTable getSecondary() {
        return secondary;
    }

    /**
     * A null padding is treated as empty. Padding prefixes only the first line of each section,
     * and each nested part is formatted with a single tab as its own padding.
     */
    public String format( String padding ) {

        if(padding == null) padding = "";

        StringBuffer buf = new StringBuffer();
        
        buf.append(padding);

        if(null == primary) {
            buf.append(de.schlichtherle.license.CON.j((Object) ""));
        }
        else {
            buf.append( StringArrayReader.j(""));
            buf.append(separator);
            buf.append(primary.format( "\t" ));
        }
        buf.append(separator);
        buf.append(padding);
        if(null == secondary) {
            buf.append(de.schlichtherle.license.CON.j((Object) ""));
        }
        else {
            buf.append( StringArrayReader.j(""));
            buf.append(separator);
            buf.append(secondary.format( "\t" ));
        }

        return buf.toString();
    }

    /**
     * Returns the pixel source of the earliest directory that has one, or null when the list is
     * empty or no directory has one.
     */
    public TileDecoder findResult() {
        ArrayList directories = primary.getDirectories();
        for ( int i = 0; i < directories.size(); i++ ) {
            ImageDirectory dir = (ImageDirectory) directories.get(i);
            TileDecoder td = dir.getPixelSource();
            if(null != td) return td;
        }
        return null;
    }

    /**
     * Primary entries come first, then secondary ones. The list is newly built, so adding to it
     * leaves both parts' own lists unchanged.
     */
    public ArrayList collectChildren() {
        ArrayList list = new ArrayList();
        if(null != primary) list.addAll(primary.getEntries());
        if(null != secondary) list.addAll(secondary.getEntries());

        return list;
    }

    public void print() {
        Logger2.report(toString());
    }

    /**
     * The EntryTable argument comes first and becomes secondary; the Container2 comes second and
     * becomes primary.
     */
    public ChainNode( EntryTable master, Container2 container ) {
        this.secondary = master;
        this.primary = container;
    }

    public Container2 getPrimary() {
        return primary;
    }

    public String toString()
    {
        return format(null);
    }

    /**
     * Same walk as findResult, but over rendered images; an exception from render propagates at
     * once, so later directories are not tried.
     */
    public BufferedImage getImage() throws ValidationException, IOException
    {
        ArrayList directories = primary.getDirectories();

        for ( int i = 0; i < directories.size(); i++ ) {
            ImageDirectory ifd = (ImageDirectory) directories.get(i);
            /*
             * Process first non-null result.
             */
            BufferedImage image = ifd.render();
            if(null != image)
                return image;
        }
        
        return null;
    }

    /**
     * Searches the merged list, primary entries first, for a SourceWrapper whose source tag equals
     * the info's version under ==. Other entry types are skipped, and null means no match.
     */
    public KeyedEntry findByKey(LicenseInfo keyInputInfo) {

        ArrayList entries = collectChildren();

        for ( int i = 0; i < entries.size(); i++ ) {
            Object object = entries.get(i);
            if(object instanceof SourceWrapper) {
                SourceWrapper wrapper = (SourceWrapper)object;
                KeyedEntry keyEntry = wrapper.getSource();
                if(keyEntry.tag == keyInputInfo.version) return keyEntry;
            }
        }

        return null;
    }
}
