package unnamed;

/**
 * Provides access to the accessors.
 */
public interface Accessors {

    RangeConfig createRange();

    CodecParams createParams(int index);

    StyledText createText(String name);

    ValueBridge createBridge();

    StringTable getStringTable();
}
