package unnamed;

/**
 * Entry whose content is written by {@link #encode(RecordWriter)}
 */
public abstract class Section2 extends Entry2 {

    /**
     * 编码
     */
    public abstract void encode(RecordWriter out);

    @Override
    public final int writeTo(int offset, byte[] data) {

        DataWriter out = new ByteSegmentReader(data, offset);
        RecordWriter eiOut = new RecordWriter(out, getRecordType());
        encode(eiOut);
        eiOut.finish();
        return eiOut.getTotalSize();
    }

    @Override
    public final int size() {
        RecordWriter eiOut = RecordWriter.create();
        encode(eiOut);
        eiOut.finish();
        return eiOut.getTotalSize();
    }
}
