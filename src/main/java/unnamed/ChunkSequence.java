/*
 * Builds a group of records from a RecordStream, from a BeginTag through the matching EndTag, and
 * keeps them in order. The first record whose sid is a block sid starts a ResourceRegistry, which
 * reads from the same stream. After that, only a block record with sid 0x089c is accepted, as a
 * trailer on that registry. The constructor consumes the stream up to and including the end tag.
 * visitRecords replays the header, the entries (expanding composite ones), and an end tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChunkSequence extends CompositeRecord {
   private final List<ByteReader> entries;
   private final BeginTag header;
   private ResourceRegistry currentBlock;

   public ChunkSequence(final RecordStream in) {
      header = (BeginTag) in.getNext();

      final List list = new ArrayList();

      // currentBlock is never cleared, so a sequence holds at most one ResourceRegistry. Any later
      // block sid other than 0x089c throws IllegalStateException.
      while (in.peekNextClass() != EndTag.class) {
         if (ResourceRegistry.isBlockSid(in.peekNextSid())) {
            if (currentBlock != null) {
               if (in.peekNextSid() == 0x089c) {
                  currentBlock.addTrailer((Trailer) in.getNext());
               } else {
                  throw new IllegalStateException(LittleEndianDataInputStream.j(""));
               }
            } else {
               currentBlock = new ResourceRegistry(in);
               list.add(currentBlock);
            }
         } else {
            list.add(in.getNext());
         }
      }
      entries = list;
      // The record after the loop must be an EndTag, or the constructor throws.
      final Entry2 end = in.getNext();

      if (!(end instanceof EndTag)) {
         throw new IllegalStateException(com.drew.imaging.tiff.nul.j(""));
      }
   }

   @Override
   public void visitRecords(final EventListener2 out) {
      // With no entries, nothing is emitted, not even the header or the end tag.
      if (entries.isEmpty()) {
         return;
      }
      out.visitRecord(header);

      for (int i = 0; i < entries.size(); i++) {
         final ByteReader data = entries.get(i);

         if (data instanceof CompositeRecord) {
            ((CompositeRecord) data).visitRecords(out);
         } else {
            out.visitRecord((Entry2) data);
         }
      }
      // The shared EndTag.INSTANCE is emitted, not the end record that was read.
      out.visitRecord(EndTag.INSTANCE);
   }
}
