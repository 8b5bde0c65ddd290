package unnamed;

/**
 * How a {@link RasterReaderBase} maps the levels of a raster: through the linearization curve of the
 * maker note (DEFAULT), or as they stand, for the versions of the curve whose values the compression
 * already matched (MATCHED).
 */
public enum DecodeMode {
    DEFAULT,
    MATCHED
}
