package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

/**
 * Base for readers that wrap a model accessor and post-process each cell they return.
 */
public abstract class AbstractTileReader extends jj2000.j2k.image.ImgDataAdapter implements MatrixOperator {
    private static final String[][] lookupTable =
    {
        {com.drew.lang.con.j(""), IconUtil.decodeString(""), 
            com.drew.lang.con.j(""), null},
        {IconUtil.decodeString(""), com.drew.lang.con.j(""), 
            IconUtil.decodeString(""), ""},
        {com.drew.lang.con.j(""), IconUtil.decodeString(""), 
            com.drew.lang.con.j(""), ""},
    };

    public static final char MARKER = 'Q';

    public ModelAccessor model;
    
    public int rows() {
        return model.rows();
    }

    public abstract int computeIndex(int idx, int x);

    public abstract void process(final BinaryNode cell, final int index);

    public int cols() {
        return model.cols();
    }

    public abstract boolean isValid(final int tile, final int index);

    public AbstractTileReader(final ModelAccessor model) {
        super(model);
        this.model = model;
    }

    /**
     * @param index index at position in row
     * @return depth for the given index
     */
    public abstract int getDepth(final int index);

    /**
     * Creates a new concrete reader.
     * @param matrix
     *            the model accessor which will be used for rows and columns
     * @param options
     *            the write parameters passed to the reader
     */
    public static jj2000.j2k.quantization.quantizer.Quantizer create(final jj2000.j2k.wavelet.analysis.CBlkWTDataSrc matrix, final J2KImageWriteParamJava options) {
        return new jj2000.j2k.quantization.quantizer.StdQuantizer(matrix, options);
    }
    
    /**
     * @return the shared lookup table.
     */
    public static String[][] getLookupTable() {
    	return lookupTable;
    }
    
    
    public BinaryNode cell(int idx, int x) {
        final BinaryNode node = model.cell(idx, x);
        process(node, x);
        return node;
    }

}
