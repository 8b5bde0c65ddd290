package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SegmentWriter extends ImageWriterBase {


    private final byte[] data;

    public SegmentWriter(byte[] data) {
        this.data = data;
    }

    public SegmentWriter(int byteOrder, byte[] data) {
        super(byteOrder);
        this.data = data;
    }

    public void writeImage(OutputStream output, ImageModel layout) throws IOException, WrappedException {

        // Before making any changes to the directory structure, inspect the
        // bytes within the original image to determine which parts are
        // actually used, and which parts are unreferenced.

        List<FormattedValue> usedRanges = findUsedRanges();
        int byteCount = data.length;

        if ((usedRanges.size() < 1)) {
            throw new WrappedException(Scrambler.unscramble(""));
        }

        // Check if the original data contains just one used range
        if (usedRanges.size() == 1) {

            FormattedValue only = (FormattedValue) usedRanges.get(0);

            // The range starts after the 8-byte header and ends 8 bytes before the end of the data
            if ((only.lowerBound == 8)
                    && (only.lowerBound + only.upperBound + 8 == byteCount)) {

                // Write the image with a plain entry writer
                EntryWriter ew = new EntryWriter(byteOrder);
                ew.writeImage(output, layout);

                return;
            }

        }

        // Setup a packet writer and let it "prepare".
        PacketWriter packetWriter = buildDirectory(layout);
        List<BaseValue> entries = layout.collectEntries(packetWriter);

        // Assign offsets to the entries and determine the size of the output
        int minOffset = allocateSpace(usedRanges, entries);

        packetWriter.flush(byteOrder);

        writeOutput(output, layout, usedRanges, entries, minOffset);
    }

    /**
     * Inspect the original data, and determine which bytes are actually used
     *
     * @return list of blocks which describe used space
     * @throws WrappedException If the original data could not be successfully be parsed
     * @throws IOException If an I/O exception occured while reading
     */
    private List<FormattedValue> findUsedRanges() throws WrappedException, IOException {
        try {
            ByteSource input = new ByteArrayResource(data);

            TreeParser parser = new TreeParser(false);
            Map options = null;

            ValidationReport errors = ValidationReport.createReport();

            MenuTree tiff = parser.parse(input, options, errors);

            ArrayList<FormattedValue> blocks = new ArrayList<FormattedValue>();

            List<ImageDirectory> dirs = tiff.items;

            for (int t = 0; t < dirs.size(); t++){

                ImageDirectory dir = (ImageDirectory) dirs.get(t);

                // Locate the blocks for the ImageDirectory
                blocks.add(dir);

                // Locate the blocks for each entry
                List<KeyedEntry> entries = dir.copyEntries();

                for (int i = 0; i < entries.size(); i++){
                    KeyedEntry entry = (KeyedEntry)entries.get(i);

                    FormattedValue block = entry.getFormattedValue();
                    if (block != null) {
                        blocks.add(block);
                    }
                }

                ByteBlock imageBlock = dir.getParent();
                if (imageBlock != null) {
                    blocks.add(imageBlock);
                }

                TileDecoder pixelData = dir.getPixelSource();

                if (pixelData != null) {
                    AbstractBlock2[] dataPackets = pixelData.getTiles();

                    for (int i = 0; i < dataPackets.length; i++) {
                        blocks.add(dataPackets[i]);
                    }
                }
            }

            // Sort the blocks by offset
            Collections.sort(blocks, FormattedValue.ORDER);

            // Merge blocks that are at most blockMergeLimit bytes apart into one segment
            List<FormattedValue> segments = new ArrayList<FormattedValue>();
            int blockMergeLimit = 3;

            FormattedValue last = null;
            int spanBlockEnd = -1;

            for (int b = 0; b < blocks.size(); b++) {
                FormattedValue block = (FormattedValue) blocks.get(b);

                int blockEnd = block.lowerBound + block.upperBound;

                if (null == last) {
                    last = block;

                    spanBlockEnd = blockEnd;
                } else {

                    if ((block.lowerBound - spanBlockEnd) > blockMergeLimit) {
                        // There's more than blockMergeLimit bytes between two
                        // blocks, so we'll finish this segment, and start a
                        // new one.
                        segments.add(
                                new UsedRange(
                                        last.lowerBound,
                                        (spanBlockEnd - last.lowerBound)
                                )
                        );
                        last = block;

                        spanBlockEnd = blockEnd;
                    } else {
                        // Set end of "last" block to end of current block
                        spanBlockEnd = blockEnd;
                    }

                }
            }

            // Add the final block
            if (null != last) {
                segments.add(
                        new UsedRange(
                                last.lowerBound,
                                (spanBlockEnd - last.lowerBound)
                        )
                );
            }

            return segments;
        }
        catch (ValidationException e) {
            throw new WrappedException(e.getMessage(), e);
        }
    }

    /**
     * Allocates space for the entries and assigns their offsets.
     *
     * Entries are placed into the best fitting hole; entries that fit in no
     * hole are appended at the end.
     *
     * @param segments the used ranges of the original data
     * @param entries the elements to write
     * @return the size of the output
     * @throws IOException if an I/O error occurs
     * @throws WrappedException if the content could not be encoded
     */
    private int allocateSpace(final List<FormattedValue> segments, final List<BaseValue> entries) throws IOException, WrappedException {

        // Create a working list of available segments
        int minOffset = data.length;

        List<FormattedValue> avail = new ArrayList<FormattedValue>(segments);

        Collections.sort(avail, FormattedValue.ORDER);
        Collections.reverse(avail);

        // Remove the trailing blocks that end at the current end of the data;
        // that space is appended to instead.
        while (avail.size() > 0) {
            FormattedValue lastBlock = (FormattedValue) avail.get(0);

            if (lastBlock.lowerBound + lastBlock.upperBound == minOffset) {
                minOffset = minOffset - lastBlock.upperBound;

                avail.remove(0);
            } else {
                // Unable to remove tail
                break;
            }
        }

        // Re-sort the holes with the comparator for holes
        Collections.sort(avail, OFFSET_SORTER);
        Collections.reverse(avail);

        // Prepare the entries to write
        List<BaseValue> write = new ArrayList<BaseValue>(entries);

        Collections.sort(write, VALUE_SIZE_SORTER);
        Collections.reverse(write);

        while (write.size() > 0) {
            BaseValue entry = (BaseValue) write.remove(0);

            int entrySize = entry.size();
            FormattedValue bestFit = null;

            // Determine if there is a hole that is at least this big
            for (int i = 0; i < avail.size(); i++) {
                FormattedValue hole = (FormattedValue) avail.get(i);

                if (hole.upperBound < entrySize) {
                    break;
                } else {
                    // Remember this hole, so far, so good.
                    bestFit = hole;
                }

            }

            if (null == bestFit) {
                // No hole big enough, append at the end
                entry.setOffset(minOffset);

                minOffset = minOffset + entrySize;
            } else {
                // Set the offset of the metadata
                entry.setOffset(bestFit.lowerBound);

                // Remove the hole, we're filling it now
                avail.remove(bestFit);

                // Split it, create a new hole if there's
                // space left.
                if (bestFit.upperBound > entrySize) {
                    int newOffset = bestFit.lowerBound + entrySize;
                    int newSize = bestFit.upperBound - entrySize;

                    avail.add(new UsedRange(newOffset, newSize));

                    Collections.sort(avail, OFFSET_SORTER);
                    Collections.reverse(avail);
                }
            }
        }

        return minOffset;
    }

    /**
     * Dumps the given segments, mixing in data from the original image
     *
     * @param segments the original data segments
     * @throws IOException If dumping failed
     */
    private void dumpSegments(final List segments) throws IOException {

        ByteSource input = new ByteArrayResource(data);

        dumpLayout(input, segments);
    }

    /**
     * Write the image to an output stream
     *
     * @param output the destination of the writing operation
     * @param layout the layout information, mostly the {@link unnamed.ImageFileDirectory} to write
     * @param usedRanges byte ranges marked as "used" from the source
     * @param entries the entries to write
     * @param minOffset the size of the output
     * @throws IOException if an I/O error occurs while writing
     * @throws WrappedException if an error occurs while writing
     */
    private void writeOutput(
            final OutputStream output,
            final ImageModel layout,
            final List<FormattedValue> usedRanges,
            final List<BaseValue> entries,
            final int minOffset) throws IOException, WrappedException {

        // Get the directory to write
        ImageFileDirectory theDirectory = layout.getDirectory();

        // Allocate file space
        byte[] out = new byte[minOffset];

        // Write original data to allocated storage
        System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length));

        // Create a cursor pointing at the destination
        ByteArrayCursor cursor = new ByteArrayCursor(out, 0);

        // No need to move the cursor as we overwrite the header
        EndianDataWriter tiffWriter = new EndianDataWriter(cursor, byteOrder);
        writeTiffHeader(tiffWriter, theDirectory.getOffset());

        // Now clear the used ranges of the original data
        for (int id = 0; id < usedRanges.size(); id++) {
            FormattedValue block = (FormattedValue) usedRanges.get(id);

            for (int i = 0; i < block.upperBound; i++) {
                int index = block.lowerBound + i;

                if (index < out.length) {
                    out[index] = 0;
                }
            }

        }

        // Write each entry at its assigned offset
        for (int wi = 0; wi < entries.size(); wi++) {
            BaseValue entry = (BaseValue) entries.get(wi);

            // Create a cursor pointing at the destination
            ByteArrayCursor newCursor = new ByteArrayCursor(out, entry.getOffset());
            EndianDataWriter newWriter = new EndianDataWriter(newCursor, byteOrder);

            entry.writeTo(newWriter);
        }

        output.write(out);
    }


    /**
     * Writes the map to a human readable form
     *
     * @param input the original data to be able to display values
     * @param segments the segments as specified in the map
     * @throws IOException if dumping fails
     */
    private void dumpLayout(final ByteSource input, final List segments) throws IOException {
        int nextOffset = 8; // As placed by the header

        for (int b = 0; b < segments.size(); b++) {
            FormattedValue block = (FormattedValue) segments.get(b);

            // Print the gap
            if (block.lowerBound > nextOffset) {
                int MAX_HEADER = 32;

                int gapSize = block.lowerBound - nextOffset;
                ErrorReporter.log(Scrambler.unscramble("") + gapSize + Captions.decodeString(""));
                byte[] gap = input.readRange(nextOffset, gapSize);

                if (gap.length > 2 * MAX_HEADER) {
                    ErrorReporter.logBytes(Scrambler.unscramble(""), BaseReader2.hexPrefix(gap, MAX_HEADER));
                    ErrorReporter.logBytes(Captions.decodeString(""), BaseReader2.hexSuffix(gap, MAX_HEADER));
                } else {
                    ErrorReporter.logBytes(Scrambler.unscramble(""), gap);
                }
            }

            // Print information about this section
            ErrorReporter.log(
                    Captions.decodeString("")
                            + b
                            + Scrambler.unscramble("")
                            + block.describe()
                            + Captions.decodeString("")
                            + block.lowerBound
                            + Scrambler.unscramble("")
                            + block.upperBound
                            + Captions.decodeString("")
                            + (block.lowerBound + block.upperBound)
                            + Scrambler.unscramble(""));

            if (block instanceof ImageDirectory) {
                ImageDirectory dir = (ImageDirectory) block;

                ErrorReporter.log(
                        Captions.decodeString("")
                                + dir.offset
                );
            }

            nextOffset = block.lowerBound + block.upperBound;
        }

        ErrorReporter.finish();
    }

    /**
     * Order the entries by size.
     *
     */
    private static final Comparator VALUE_SIZE_SORTER = new DfComparator();

    /**
     * Orders the list by segment size.
     */
    private static final Comparator OFFSET_SORTER = new ZOrderComparator2();

}
