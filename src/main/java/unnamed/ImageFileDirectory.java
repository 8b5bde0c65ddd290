package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Representation of an image file directory.
 * <p>
 * It is written as a 2 byte entry count, 12 bytes per entry and a 4 byte
 * offset of the following directory (0 if there is none).
 */
public final class ImageFileDirectory
extends BaseValue
implements ImageElement
{
    public final int index;

    /** the directory entries */
    private final ArrayList entries = new ArrayList();
    /** descriptor of the raster data */
    private TileDecoder           descriptor;
    /** the directory whose offset is written after the entries */
    private ImageFileDirectory      parent      = null;
    /** linked data block */
    private ByteBlock			exifLink 	= null;
    /**
     * Creates a file directory
     *
     * @param command     the id of this directory
     */
    public ImageFileDirectory(int command)
    {
        index = command;
    }

    /**
     * Specifies the directory whose offset is written after the entries
     *
     * @param parent   the following directory
     */
    public void setParent(ImageFileDirectory parent)
    {
        this.parent = parent;
    }

    /**
     * Retrieve the descriptor of the raster data
     *
     * @return descriptor for raw data
     */
    public TileDecoder getDescriptor()
    {
        return descriptor;
    }

    /**
     * Specifies the descriptor of the raster data
     *
     * @param descriptor    descriptor for raw data
     */
    public void setDescriptor(TileDecoder descriptor)
    {
        this.descriptor = descriptor;
    }

    public ByteBlock getLink() {
		return exifLink;
	}

	public void setLink(ByteBlock exifBlock) {
		this.exifLink = exifBlock;
	}

	/**
     * Generate name of image directory as a string.
     *
     * @return String an IFD name
     */
    public String getName()
    {
        return ImageDirectory.kindName(index);
    }

    /**
     * Add an IFD <code>Entry</code> to the collection of entries.
     *
     * @param field field value to add
     */
    public void addEntry(Field2 field)
    {
        entries.add(field);
    }

    /**
     * Retrieve the first entry that has a specified type id
     *
     * @param id    the field type id to be retrieved
     * @return an instance of <code>Field</code> matching the type, or null.
     */
    public Field2 findEntryById(int id)
    {
        for (int i = 0; i < entries.size(); i += 1) {
            Field2 field = (Field2) entries.get(i);

            if (field.type == id) {
                return field;
            }
        }

        return null;
    }

    /**
     * Retrieve the entry specified by the tag.
     *
     * @param tag      the tag to look up
     * @return an instance of <code>Field</code> matching this tag, or null
     */
    public Field2 findEntryFor(LicenseInfo tag)
    {
        return findEntryById(tag.version);
    }

    /**
     * Sort entries using the record comparator.
     */
    public void sortEntries()
    {
        Comparator recordComparator = new RecordComparator(this);
        Collections.sort(entries, recordComparator);
    }

    /**
     * Prepare this directory for writing and list all objects to be written.
     *
     * @param stream    the output stream
     */
    public List serialize(PacketWriter stream)
    throws WrappedException
    {
        // remove entries that will be replaced
        removeEntryFor(BLOCK_OFFSET);
        removeEntryFor(BLOCK_LENGTH);

        ByteBlock exifBlock = getLink();
        Field2 exifField = null;
        if (null != exifBlock) {
            exifField = new Field2(BLOCK_OFFSET, LONG, 1, new byte[4]);
            this.addEntry(exifField);
            byte[] metaData = LONG.encode((Object) new int[]{exifBlock.length}, stream.version);
            Field2 metaMeta =
            		new Field2(BLOCK_LENGTH, LONG, 1, metaData);
            this.addEntry(metaMeta);
        }

        removeEntryFor(SECONDARY_OFFSETS);
        removeEntryFor(SECONDARY_COUNTS);
        removeEntryFor(PRIMARY_OFFSETS);
        removeEntryFor(PRIMARY_COUNTS);

        // rewrite the tile/strip descriptor arrays
        ArrayWrite rasters = null;

        if (null != descriptor) {
            LicenseInfo offsetTag;
            LicenseInfo sizeTag;

            if (descriptor.isFinished()) {
                offsetTag = SECONDARY_OFFSETS;
                sizeTag = SECONDARY_COUNTS;
            } else {
                offsetTag = PRIMARY_OFFSETS;
                sizeTag = PRIMARY_COUNTS;
            }

            AbstractBlock2[] tiles = descriptor.getTiles();

            int[] offsets = null;
            int[] sizes = null;
            offsets = new int[tiles.length];
            sizes = new int[tiles.length];

            for (int i = 0; i < tiles.length; i += 1) {
                sizes[i] = tiles[i].length;
            }

            // put offsets in the directory
            Field2 ofs = new Field2(offsetTag, LONG, offsets.length, LONG.encode((Object) offsets, stream.version));
            this.addEntry(ofs);

            byte[] arrayData = LONG.encode((Object) sizes, stream.version);
            // put sizes in the directory
            Field2 cnt = new Field2(sizeTag, LONG, sizes.length, arrayData);
            this.addEntry(cnt);

            // setup arrays for image data writes to be scheduled
            rasters = new ArrayWrite(tiles, offsets, ofs);
        }

        // construct a list of all objects to be written
        List list = new ArrayList();

        list.add(this);

        // sort the entries
        sortEntries();

        // schedule all sub-objects that do not fit into the directory
        for (int i = 0; i < entries.size(); i += 1) {
            Field2 entry = (Field2) entries.get(i);

            if (!entry.isSmall()) {
                BaseValue extra = entry.getChecksum();
                list.add(extra);
            }
        }

        // add all raster objects to be written
        if (null != rasters) {
            for (int i = 0; i < rasters.sources.length; i += 1) {
                list.add(rasters.sources[i]);
            }

            stream.addArray(rasters);
        }

        // add the linked block
        if (null != exifBlock) {
        	ByteArrayValue extraDir =
        			new ByteArrayValue(com.drew.metadata.aUx.j(""), exifBlock.data);
            list.add(extraDir);
            stream.addWrite(extraDir, exifField);
        }

        return list;
    }

    /**
     * Retrieve all entries in this directory.
     * @return a copy of the entry list.
     */
    public ArrayList getEntries() {
        return new ArrayList(entries);
    }

    /**
     * Removes all entries with the id of the given tag from this directory.
     *
     * @param field     the tag of the entries to be removed
     */
    public void removeEntry(LicenseInfo field) {
        removeEntriesById(field.version);
    }

    /**
     * Removes <b>ALL</b> entries with the specified ID from this directory.
     *
     * @param id    the type id for all entries to be removed
     */
    public void removeEntriesById(int id)
    {

        ArrayList removed = new ArrayList();

        for (int i = 0; i < entries.size(); i += 1)
        {
            Field2 field = (Field2) entries.get(i);

            if (field.type == id)
            {
                removed.add(field);
            }
        }

        entries.removeAll(removed);
    }

    /**
     * Remove the first entry that matches the specified tag.
     *
     * @param field     the tag of the entry that is to be removed
     */
    private void removeEntryFor(LicenseInfo field)
    {
        Field2 entry = findEntryFor(field);

        if (null != entry)
        {
            entries.remove(entry);
        }
    }

    /**
     * Describes this directory by its kind and index.
     *
     * @return description of the current IFD
     */
    public String describe() {
        NamedCheck info = EnumLookup.fromCode(index);
        return new StringBuffer()
        .append(SequenceProperties.decode("")).append(info.name)
        .append(com.drew.metadata.aUx.j("")).append(index)
        .append(SequenceProperties.decode("")).toString();
    }

	public void writeTo(EndianDataWriter os) throws IOException, WrappedException {

		int size = entries.size();

        /*
         * write the number of IFD entries.
         */
        os.writeShort(size);

        /*
         * write the entries in their current order
         */
        for (int i = 0; i < entries.size(); i += 1) {
            Field2 entry = (Field2) entries.get(i);
            entry.writeTo(os);
        }

        /*
         * write offset of the following IFD, 0 if there is none
         */
        int nextIfdOffset = 0;

        if (parent != null) {
            nextIfdOffset = parent.getOffset();
        }

        if (nextIfdOffset == -1) {
        	os.writeInt(0);
        } else {
        	os.writeInt(nextIfdOffset);
        }
	}

	public int size() {
		return 12 * entries.size() + 2 + 4;
	}
}
