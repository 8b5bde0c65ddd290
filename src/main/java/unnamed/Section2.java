/*
 * Derives both writeTo and size from the single encode method. writeTo encodes into the given
 * array at the offset through a RecordOutput tagged with getRecordType, and size encodes into a
 * RecordOutput from create() only to measure.
 */
package unnamed;

/**
 * Entry whose content is written by {@link #encode(RecordOutput)}
 */
public abstract class Section2 extends Entry2 {

    /**
     * 编码
     */
    public abstract void encode(RecordOutput out);

    @Override
    public final int writeTo(int offset, byte[] data) {

        DataWriter out = new ByteSegmentReader(data, offset);
        RecordOutput eiOut = new RecordOutput(out, getRecordType());
        encode(eiOut);
        // finish must follow encode before getTotalSize is read.
        eiOut.finish();
        return eiOut.getTotalSize();
    }

    @Override
    public final int size() {
        // encode runs on every call, so size costs a full encoding.
        RecordOutput eiOut = RecordOutput.create();
        encode(eiOut);
        eiOut.finish();
        return eiOut.getTotalSize();
    }
}
