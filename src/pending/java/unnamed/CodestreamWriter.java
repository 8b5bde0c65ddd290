package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import jj2000.j2k.entropy.encoder.LayersInfo;

public abstract class CodestreamWriter extends BaseReader {
	private static final String[][] stringTable = {{ProcessingTask.decodeText(""),Time.j((Object) ""),ProcessingTask.decodeText(""),null},{Time.j((Object) ""),ProcessingTask.decodeText(""),Time.j((Object) ""),ProcessingTask.decodeText("")}};
	public GridOperations context;
	public SuffixKeys imageSource;
	public static final char typeCode = 'A';
	public CodestreamListener listener;
	public int codingMode;
	public J2KImageWriteParamJava writeParam;

	public static CodestreamWriter create(GridOperations fac, float nominalRate, SuffixKeys src, J2KImageWriteParamJava params) {
		String layersStr = params.getLayers();
		if (layersStr == null)
			layersStr = params.getROIs().getSpecified() == null ? ProcessingTask.decodeText("") : Time.j((Object) "");
		KeyframeCurve layers = parseLayers(layersStr, nominalRate);
		params.getNumTiles();
		params.getNumComponents();
		layers.getTotalWeight();
		params.setProgressionType((LayersInfo) (Object) layers, params.getProgressionName());
		return new LayeredCodestreamWriter(fac, layers, src, params);
	}

	public int getCodingMode() {
		return this.codingMode;
	}

	public CodestreamWriter(GridOperations fac, int mode, SuffixKeys src, J2KImageWriteParamJava params) {
		super(fac);
		this.context = fac;
		this.writeParam = params;
		this.codingMode = mode;
		this.imageSource = src;
	}

	public void setListener(CodestreamListener listener) {
		this.listener = listener;
	}

	public abstract void write() throws IOException;

	public static String[][] getStringTable() {
		return stringTable;
	}

	public abstract void finish() throws IOException;

	// Parses a list of rates, each optionally followed by '+' and a count; a word may only come last.
	private static KeyframeCurve parseLayers(String str, float nominalRate) {
		KeyframeCurve layers = new KeyframeCurve(nominalRate);
		StreamTokenizer st = new StreamTokenizer(new StringReader(str));
		st.eolIsSignificant(false);
		float rate = 0.0f;
		boolean weight = false;
		boolean acceptedRate = false;
		try {
			st.nextToken();
		} catch (IOException e) {
			throw new Error(ProcessingTask.decodeText(""));
		}
		while (st.ttype != -1) {
			switch (st.ttype) {
			case -2:
				if (weight) {
					try {
						layers.addKeyframe(rate, (int) st.nval);
					} catch (IllegalArgumentException e) {
						throw new IllegalArgumentException((new StringBuffer(Time.j((Object) ""))).append(e.getMessage()).toString());
					}
					weight = false;
					acceptedRate = false;
				} else {
					if (acceptedRate) {
						try {
							layers.addKeyframe(rate, 0);
						} catch (IllegalArgumentException e) {
							throw new IllegalArgumentException((new StringBuffer(ProcessingTask.decodeText(""))).append(e.getMessage()).toString());
						}
						acceptedRate = false;
					}
					rate = (float) st.nval;
					acceptedRate = true;
				}
				break;

			case -3:
				try {
					st.nextToken();
				} catch (IOException e) {
					throw new Error(ProcessingTask.decodeText(""));
				}
				if (st.ttype != -1)
					throw new IllegalArgumentException(Time.j((Object) ""));
				break;

			case 43:
				if (!acceptedRate || weight)
					throw new IllegalArgumentException(Time.j((Object) ""));
				weight = true;
				break;

			default:
				throw new IllegalArgumentException(ProcessingTask.decodeText(""));
			}
			try {
				st.nextToken();
			} catch (IOException e) {
				throw new Error(Time.j((Object) ""));
			}
		}
		if (weight)
			throw new IllegalArgumentException(ProcessingTask.decodeText(""));
		if (acceptedRate) {
			try {
				layers.addKeyframe(rate, 0);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException((new StringBuffer(Time.j((Object) ""))).append(e.getMessage()).toString());
			}
			acceptedRate = false;
		}
		return layers;
	}
}
