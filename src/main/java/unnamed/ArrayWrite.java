package unnamed;

/**
 * The blocks of image data of a directory to be written, and the entry that lists their offsets: once the
 * blocks have their places, {@code values} receives them and the entry is rewritten.
 */
public class ArrayWrite {
    public final BaseValue[] sources;
    public final int[] values;
    public final Field2 target;

    public ArrayWrite(AbstractBlock2[] blocks, int[] values, Field2 target) {
        this.sources = new BaseValue[blocks.length];
        for (int i = 0; i < blocks.length; i++) {
            sources[i] = new ByteArrayValue("", blocks[i].data);
        }
        this.values = values;
        this.target = target;
    }
}
