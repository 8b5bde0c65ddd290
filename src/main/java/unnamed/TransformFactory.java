package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

// Referenced classes of package unnamed:
//            PrefixStrings, ImageSource, BinaryOp,
//            WaveletTransform, ModelAccessor, TileBlockDecoder

public abstract class TransformFactory extends jj2000.j2k.image.ImgDataAdapter
	implements WaveletTransform, ModelAccessor
{
	public static TransformFactory create(ImageSource src, J2KImageWriteParamJava encodeParam)
	{
		// the decomposition level is only read, its value is not used
		((Integer) encodeParam.getDecompositionLevel().getDefault()).intValue();
		return new TileBlockDecoder(src, encodeParam, 0, 0);
	}

	public static String[][] getTable()
	{
		return TABLE;
	}

	public TransformFactory(BinaryOp wt)
	{
		super(wt);
	}

	public static final int DEFAULT_MODE = 0;

	public static final char DEFAULT_MARKER = 87;

	private static final String TABLE[][] = {
			{
			PrefixStrings.get(""), com.drew.lang.prn.j(""), PrefixStrings.get(""), com.drew.lang.prn.j("")
		}, {
			PrefixStrings.get(""), com.drew.lang.prn.j(""), PrefixStrings.get(""), com.drew.lang.prn.j("")
		}
	};
}
