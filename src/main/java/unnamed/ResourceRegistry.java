package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The page setup records of a stream, kept together in their order: page breaks, header and footer,
 * centring, margins, printer settings, background picture and header-footer records. A header-footer
 * record of a custom view (its block is not all zero) is kept apart, until the view takes it.
 */
public final class ResourceRegistry extends CompositeRecord {

    /** The types of the records that belong to the block. */
    private static final int[] BLOCK_SIDS = {
        0x001B, 0x001A, 0x0014, 0x0015, 0x0083, 0x0084, 0x0026, 0x0027, 0x0028, 0x0029,
        0x004D, 0x00A1, 0x00E9, 0x089C,
    };

    /** The type of a record that continues the one before it (printer settings). */
    private static final int CONTINUE_SID = 0x003C;

    private final List<Entry2> records = new ArrayList<Entry2>();

    /** The header-footer records of custom views that no view has taken yet. */
    private final List<Trailer> viewTrailers = new ArrayList<Trailer>();

    /** Reads the records of the block, up to the first one that does not belong to it. */
    public ResourceRegistry(final RecordStream in) {
        while (isBlockSid(in.peekNextSid())) {
            final Entry2 record = in.getNext();
            if (record instanceof Trailer && !((Trailer) record).isZeroBlock()) {
                viewTrailers.add((Trailer) record);
            } else {
                records.add(record);
            }
            while (in.peekNextSid() == CONTINUE_SID) {
                records.add(in.getNext());
            }
        }
    }

    /** @return whether a record of this type belongs to the block */
    public static boolean isBlockSid(final int sid) {
        for (int i = 0; i < BLOCK_SIDS.length; i++) {
            if (BLOCK_SIDS[i] == sid) {
                return true;
            }
        }
        return false;
    }

    /** Adds the header-footer record that comes after the block in the stream. */
    public void addTrailer(final Trailer trailer) {
        records.add(trailer);
    }

    /** @return the header-footer records of custom views that no view has taken yet */
    public static List<Trailer> entriesOf(final ResourceRegistry registry) {
        return registry.viewTrailers;
    }

    @Override
    public void visitRecords(final EventListener2 out) {
        for (int i = 0; i < records.size(); i++) {
            out.visitRecord(records.get(i));
        }
        for (int i = 0; i < viewTrailers.size(); i++) {
            out.visitRecord(viewTrailers.get(i));
        }
    }
}
