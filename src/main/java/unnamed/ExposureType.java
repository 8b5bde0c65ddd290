package unnamed;

/**
 * The kind of image that a directory describes, by its NewSubfileType tag: the full resolution
 * image or a reduced resolution one.
 */
public enum ExposureType {
    PRIMARY,
    SECONDARY;

    public static ExposureType fromSubfileType(int subfileType) {
        return (subfileType & 1) != 0 ? SECONDARY : PRIMARY;
    }
}
