package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import jj2000.j2k.nul;

public abstract class AbstractCodec2
  extends BaseReader
  implements GridOperations, Constants2
{
  public static final char DEFAULT_CHAR = 'C';
  public MatrixOperator delegate;
  
  public int columns()
  {
    return delegate.columns();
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
  
  private static final String[][] labels = { { "", EncodedText.decode(""), LiteralsB.decode(""), "" }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { EncodedText.decode(""), LiteralsB.decode(""), EncodedText.decode(""), LiteralsB.decode("") }, { "", EncodedText.decode(""), LiteralsB.decode(""), null } };
  
  public static String[][] getLabels()
  {
    return labels;
  }
  
  public abstract int getIndex(int paramInt1, int paramInt2);
  
  public static AbstractCodec2 create(MatrixOperator paramMatrixOperator, J2KImageWriteParamJava paramJ2KImageWriteParamJava, CodeBlockOptions paramCodeBlockOptions, EncoderStage paramEncoderStage, nul paramnul1, nul paramnul2, nul paramnul3, nul paramnul4, nul paramnul5, nul paramnul6, nul paramnul7)
  {
    return new DefaultCodec2(paramMatrixOperator, paramCodeBlockOptions, paramEncoderStage, paramnul1, paramnul2, paramnul3, paramnul4, paramnul5, paramnul6, paramnul7);
  }
  
  public BinaryNode cell(int paramInt1, int paramInt2)
  {
    return delegate.cell(paramInt1, paramInt2);
  }
}
