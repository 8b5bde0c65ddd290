/*
 * Abstract image-data adapter that keeps the encoder context, a codestream writer, an optional
 * header encoder, a coding mode and the write parameters, and leaves the actual output to
 * subclasses through write and finish. The static create method builds the rate allocator. It
 * takes the layer specification from the parameters or a default, turns it into LayersInfo with
 * parseLayers, and records the progression type in the parameters. It then returns an
 * EBCOTRateAllocator over the coded code-block source.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;

import jj2000.j2k.entropy.encoder.LayersInfo;

public abstract class CodestreamWriter extends jj2000.j2k.image.ImgDataAdapter {
	/**
	 * Two rows of four strings with one null entry; getStringTable returns this same array, so a
	 * change made by one caller is seen by all.
	 */
	private static final String[][] stringTable = {{ProcessingTask.decodeText(""),Time.j((Object) ""),ProcessingTask.decodeText(""),null},{Time.j((Object) ""),ProcessingTask.decodeText(""),Time.j((Object) ""),ProcessingTask.decodeText("")}};
	public GridOperations context;
	public jj2000.j2k.codestream.writer.CodestreamWriter imageSource;
	public static final char typeCode = 'A';
	public jj2000.j2k.codestream.writer.HeaderEncoder listener;
	public int codingMode;
	public J2KImageWriteParamJava writeParam;

	public static jj2000.j2k.entropy.encoder.PostCompRateAllocator create(jj2000.j2k.entropy.encoder.CodedCBlkDataSrcEnc fac, float nominalRate, jj2000.j2k.codestream.writer.CodestreamWriter src, J2KImageWriteParamJava params) {
		String layersStr = params.getLayers();
		if (layersStr == null)
			layersStr = params.getROIs().getSpecified() == null ? ProcessingTask.decodeText("") : Time.j((Object) "");
		LayersInfo layers = parseLayers(layersStr, nominalRate);
		params.getNumTiles();
		params.getNumComponents();
		layers.getTotNumLayers();
		// The progression type is set from the parsed layers before the allocator is created.
		params.setProgressionType(layers, params.getProgressionName());
		return new jj2000.j2k.entropy.encoder.EBCOTRateAllocator(fac, layers, src, params);
	}

	public int getCodingMode() {
		return this.codingMode;
	}

	public CodestreamWriter(GridOperations fac, int mode, jj2000.j2k.codestream.writer.CodestreamWriter src, J2KImageWriteParamJava params) {
		super(fac);
		this.context = fac;
		this.writeParam = params;
		this.codingMode = mode;
		this.imageSource = src;
	}

	public void setListener(jj2000.j2k.codestream.writer.HeaderEncoder listener) {
		this.listener = listener;
	}

	public abstract void write() throws IOException;

	public static String[][] getStringTable() {
		return stringTable;
	}

	public abstract void finish() throws IOException;

	// Parses a list of rates, each optionally followed by '+' and a count; a word may only come last.
	private static LayersInfo parseLayers(String str, float nominalRate) {
		// Numbers and '+' are read with StreamTokenizer's default syntax; for "0.5 +3 1.0" this
		// adds the point (0.5, 3) and then (1.0, 0).
		LayersInfo layers = new LayersInfo(nominalRate);
		StreamTokenizer st = new StreamTokenizer(new StringReader(str));
		st.eolIsSignificant(false);
		float rate = 0.0f;
		// weight is true just after a '+', and acceptedRate while a rate is held but not yet
		// added.
		boolean weight = false;
		boolean acceptedRate = false;
		try {
			st.nextToken();
		} catch (IOException e) {
			throw new Error(ProcessingTask.decodeText(""));
		}
		// Token codes: -1 is end of input, -2 a number, -3 a word, 43 the '+' character.
		while (st.ttype != -1) {
			switch (st.ttype) {
			case -2:
				if (weight) {
					try {
						layers.addOptPoint(rate, (int) st.nval);
					} catch (IllegalArgumentException e) {
						// Errors from addOptPoint are rethrown with a prefix added to their
						// message.
						throw new IllegalArgumentException((new StringBuffer(Time.j((Object) ""))).append(e.getMessage()).toString());
					}
					weight = false;
					acceptedRate = false;
				} else {
					// A held rate that was never followed by '+' is added with count 0 before the
					// new rate replaces it.
					if (acceptedRate) {
						try {
							layers.addOptPoint(rate, 0);
						} catch (IllegalArgumentException e) {
							throw new IllegalArgumentException((new StringBuffer(ProcessingTask.decodeText(""))).append(e.getMessage()).toString());
						}
						acceptedRate = false;
					}
					rate = (float) st.nval;
					acceptedRate = true;
				}
				break;

			// A word is allowed only as the last token and adds no point.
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
				// A '+' needs a held rate and may not follow another '+'.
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
		// A trailing '+' with no count after it is rejected.
		if (weight)
			throw new IllegalArgumentException(ProcessingTask.decodeText(""));
		// A rate still held at the end of input is added with count 0.
		if (acceptedRate) {
			try {
				layers.addOptPoint(rate, 0);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException((new StringBuffer(Time.j((Object) ""))).append(e.getMessage()).toString());
			}
			acceptedRate = false;
		}
		return layers;
	}
}
