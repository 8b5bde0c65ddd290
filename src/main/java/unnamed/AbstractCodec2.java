/*
 * Exposes a grid of samples over a MatrixOperator: cols, rows, isSet and cell all forward to the
 * delegate, and the same object is handed to the ImgDataAdapter superclass, so it must also be
 * image data. Subclasses supply getSample and getIndex. Because delegate is a public, non-final
 * field, replacing it changes where the forwarding methods read, but the superclass keeps the
 * object given at construction. The class also holds a shared label grid and a factory for entropy
 * coders.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.StringSpec;

public abstract class AbstractCodec2
  extends jj2000.j2k.image.ImgDataAdapter
  implements GridOperations, Constants2
{
  public static final char DEFAULT_CHAR = 'C';
  public MatrixOperator delegate;
  
  public int cols()
  {
    return delegate.cols();
  }
  
  public int rows()
  {
    return delegate.rows();
  }
  
  public abstract int getSample(int paramInt1, int paramInt2);
  
  public AbstractCodec2(MatrixOperator paramMatrixOperator)
  {
    super(paramMatrixOperator);
    delegate = paramMatrixOperator;
  }
  
  public boolean isSet(int paramInt1, int paramInt2)
  {
    return delegate.isSet(paramInt1, paramInt2);
  }
  
  /**
   * A 9-by-4 grid whose last entry is null. getLabels returns this same array, not a copy, so a
   * change made by any caller is seen by all.
   */
  private static final String[][] labels = { { "", EncodedText.decode(""), LiteralsB.decode(""), "" }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { "", EncodedText.decode(""), LiteralsB.decode(""), null } };
  
  public static String[][] getLabels()
  {
    return labels;
  }
  
  public abstract int getIndex(int paramInt1, int paramInt2);
  
  /**
   * The J2KImageWriteParamJava argument is not passed on. The quantized source, code-block and
   * precinct specs and the seven StringSpecs go to DefaultCodec2 in the same order.
   */
  public static jj2000.j2k.entropy.encoder.EntropyCoder create(jj2000.j2k.quantization.quantizer.CBlkQuantDataSrcEnc paramMatrixOperator, J2KImageWriteParamJava paramJ2KImageWriteParamJava, jj2000.j2k.entropy.CBlkSizeSpec paramCodeBlockOptions, jj2000.j2k.entropy.PrecinctSizeSpec paramEncoderStage, StringSpec paramnul1, StringSpec paramnul2, StringSpec paramnul3, StringSpec paramnul4, StringSpec paramnul5, StringSpec paramnul6, StringSpec paramnul7)
  {
    return new DefaultCodec2(paramMatrixOperator, paramCodeBlockOptions, paramEncoderStage, paramnul1, paramnul2, paramnul3, paramnul4, paramnul5, paramnul6, paramnul7);
  }
  
  public BinaryNode cell(int paramInt1, int paramInt2)
  {
    return delegate.cell(paramInt1, paramInt2);
  }
}
