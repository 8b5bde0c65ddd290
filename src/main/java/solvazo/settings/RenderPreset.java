/*
 * Describes one video render configuration: name, encoder, vertical output resolution, quality
 * code, frame rate, speed factor, subsampling, range, gamut, bitrate and codec, plus an ID. Static
 * helpers turn the numeric codes and speed factors into display labels, and instance getters apply
 * them to this preset's own values. toString and toEncodedString build a text fingerprint of most
 * settings. toJson serializes the preset through LookupContext.
 */
package solvazo.settings;

import de.schlichtherle.xml.nuL;

import unnamed.FileNameComparator;
import unnamed.LookupContext;
import unnamed.StringUtils;
import unnamed.ContextFactory;

public class RenderPreset {

	private String name = "";
	/**
	 * Output height in pixels. setFrameSize derives it from strings such as 1920x1080.
	 */
	private int outputResV = 1080;
	private String encoder = "";
	private int outputQuality = 1;
	private String frameRate = "";
	private float speed = 1.0f;
	private String subSampling = "";
	private int videoRange = 0;
	private int gamut = 0;
	private int bitrate = 0;
	private String codec = "";
	/**
	 * Taken from a hash of the current millisecond time, so two presets created within the same
	 * millisecond get equal IDs.
	 */
	private String ID;

	public void setEncoder(String encoder) {
		this.encoder = encoder;
	}

	public RenderPreset() {
		ID = generateId();
	}

	/**
	 * Copies every setting except the ID, so the copy is a separate preset with its own
	 * identifier.
	 */
	public RenderPreset(RenderPreset p) {
		ID = generateId();
		ID = generateId();
		this.name = p.name;
		this.encoder = p.encoder;
		this.outputResV = p.outputResV;
		this.outputQuality = p.outputQuality;
		this.frameRate = p.frameRate;
		this.speed = p.speed;
		this.subSampling = p.subSampling;
		this.videoRange = p.videoRange;
		this.gamut = p.gamut;
		this.bitrate = p.bitrate;
		this.codec = p.codec;

	}

	public String generateId() {
		return StringUtils.hashString(System.currentTimeMillis() + "");
	}

	public String getEncoder() {
		return encoder;
	}

	public void setOutputQuality(int quality) {
		this.outputQuality = quality;
	}

	public String getName() {
		return name;
	}

	public float getSpeed() {
		return speed;
	}

	public int getOutputQuality() {
		return outputQuality;
	}

	public void setId(String id) {
		this.ID = id;
	}

	/**
	 * Code 1 gets its own label. Every other value, including 0, shares the second label.
	 */
	public static String rangeToText(int videoRange) {
		if (videoRange == 1)
			return nuL.j("");
		else
			return FileNameComparator.decode("");
	}

	public static String speedToText(float speed) {

		// Exact float equality works here because 1/16, 1/8, 1/4 and 1/2 are exact binary
		// fractions. Normal speed 1.0 and any unlisted factor return an empty string.
		if (speed == (1 / 16f)) {
			return nuL.j("");
		} else if (speed == (1 / 8f)) {
			return FileNameComparator.decode("");
		} else if (speed == (1 / 4f)) {
			return nuL.j("");
		} else if (speed == (1 / 2f)) {
			return FileNameComparator.decode("");
		} else if (speed == 2) {
			return nuL.j("");
		} else if (speed == 4) {
			return FileNameComparator.decode("");
		} else if (speed == 8) {
			return nuL.j("");
		} else if (speed == 16) {
			return FileNameComparator.decode("");
		} else {
			return "";
		}
	}

	public static String qualityName(int outputQuality) {
		String label;
		// Codes 0, 1, 3, 4 and 5 have their own labels. Code 2 and any other value fall to the
		// default label.
		switch (outputQuality) {
		case 0:
			label = nuL.j("");
			break;
		case 1:
			label = FileNameComparator.decode("");
			break;
		case 3:
			label = nuL.j("");
			break;
		case 4:
			label = FileNameComparator.decode("");
			break;
		case 5:
			label = nuL.j("");
			break;
		default:
			label = FileNameComparator.decode("");
			break;

		}

		return label;
	}

	// a frame size such as 1920x1080 or 1080p sets the output height
	public void setFrameSize(String frameSize) {
		if (frameSize == null) {
			return;
		}
		// Traced examples: "1920x1080" keeps the text after the last x, giving 1080. "1080P"
		// lowercases and drops the trailing p, giving 1080. "4k" fails to parse and leaves
		// outputResV unchanged. Null is ignored.
		String size = frameSize.trim().toLowerCase();
		int x = size.lastIndexOf('x');
		if (x >= 0) {
			size = size.substring(x + 1).trim();
		}
		if (size.endsWith("p")) {
			size = size.substring(0, size.length() - 1);
		}
		try {
			this.outputResV = Integer.parseInt(size);
		} catch (NumberFormatException e) {
		}
	}

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public int getOutputResV() {
		return outputResV;
	}

	public void setOutputResV(int outputResV) {
		this.outputResV = outputResV;
	}

	public String getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(String frameRate) {
		this.frameRate = frameRate;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public String getSpeedText() {
		return speedToText(speed);
	}

	public String getQualityName() {
		return qualityName(outputQuality);
	}

	/**
	 * Bitrate, codec and ID are left out, so presets differing only in those produce the same
	 * string and the same toEncodedString hash.
	 */
	public String toString() {
		return this.name + " " + this.encoder + " " + this.outputResV + " " + this.outputQuality + " " + this.frameRate + " " + this.speed + " " + this.subSampling + " " + this.videoRange + " " + this.gamut;
	}

	public String toEncodedString() {
		return StringUtils.hashString(toString());

	}

	/**
	 * Despite the method name, the format is whatever LookupContext.serialize produces, the same
	 * serializer LRTSettings uses for its file.
	 */
	public String toJson() {
		LookupContext ctx = new ContextFactory().builder().build();
		String xmlData = ctx.serialize(this);

		return xmlData;

	}

	public String getSubSampling() {
		return subSampling;
	}

	public void setSubSampling(String subSampling) {
		this.subSampling = subSampling;
	}

	public String getVideoRangeText() {

		return rangeToText(videoRange);
	}

	public int getVideoRange() {
		return videoRange;
	}

	public void setVideoRange(int videoRange) {
		this.videoRange = videoRange;
	}

	/**
	 * Only gamut code 1 has a label. Every other code returns an empty string, whereas gamutName
	 * gives those codes a fallback name.
	 */
	public static String gamutLabel(int gamut) {
		if (gamut == 1) {
			return FileNameComparator.decode("");

		} else {
			return "";
		}
	}

	public static String gamutName(int gamut) {
		if (gamut == 1) {
			return nuL.j("");
		} else {
			return FileNameComparator.decode("");
		}
	}

	public String getGamutName() {
		return gamutName(gamut);
	}

	public String getGamutLabel() {
		return gamutLabel(gamut);
	}

	public int getGamut() {
		return this.gamut;
	}

	public void setGamut(int gamut) {
		this.gamut = gamut;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return ID;
	}

	// XORs the characters from the end, alternating between two keys
	public static String unscramble(Object str) {
		// The argument must be a String: null fails at length() and any other type throws
		// ClassCastException.
		String xorKey = ((String) str);
		int len = xorKey.length();
		char[] chars = new char[len];
		for (int i = len - 1; i >= 0;) {
			// Indices alternate from the end. For a three-character string, index 2 is XORed with
			// 45 (5 << 3 is 40, XOR 5), index 1 with 16 (2 << 3) and index 0 with 45 again. The
			// break handles odd lengths.
			chars[i] = (char) (xorKey.charAt(i--) ^ (5 << 3 ^ 5));
			if (i < 0)
				break;
			chars[i] = (char) (xorKey.charAt(i--) ^ (2 << 3));
		}
		return new String(chars);
	}

	/**
	 * Returns its argument cast to String, with no transformation.
	 */
	public static String decode(Object s) {
		return (String) s;
	}
}
