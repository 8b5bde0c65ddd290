package unnamed;

/**
 * The common type of the codec's image data sources: the transform stages take one as their source.
 * It is the library's image data type, so that the stages build on jj2000's ImgDataAdapter.
 */
public interface BinaryOp extends jj2000.j2k.image.ImgData {
}
