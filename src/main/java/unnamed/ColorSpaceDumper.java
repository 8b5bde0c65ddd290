/*
 * Prints an image's color space and properties to standard output, each line starting with a
 * caller-given prefix. dumpWithPrefix prints a heading, then the color space type. For an ICC
 * color space it then parses the profile bytes with LicenseReader into a PngChunk tree that prints
 * itself; for any other kind it prints the class name. Last come the image's named properties.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Dump the ColorSpace of an image to stdout.
 */
public class ColorSpaceDumper {

	public void dump(BufferedImage image) throws ValidationException, IOException {
		// Uses an empty prefix, so output starts at the left margin.
		dumpWithPrefix("", image);
	}

	public void dumpWithPrefix(String prefix, BufferedImage image) throws ValidationException, IOException {
		System.out.println(prefix + "" + ColorDumpText.decode(""));
		dumpColorSpace(prefix, image.getColorModel().getColorSpace());
		dumpProperties(prefix, image);
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
	 */
	public static String decode(Object encoded) {
		Object input = encoded;
		int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
		String text;
		int length = (text = (String) input).length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ 3;
		int index;
		int position = index = length - 1;
		int firstKey = 5 << 3 ^ 5;
		// Walks from the last character to the first, using firstKey and then secondKey in turn;
		// for a length of 3, indexes 2 and 0 get firstKey and index 1 gets secondKey.
		for (; position >= 0; position = index) {
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (text.charAt(previous) ^ secondKey);
		}
		return new String(chars);
	}

	private String describeColorSpace(ColorSpace cspace) {
		String tag;
		switch (cspace.getType()) {
		case ColorSpace.TYPE_RGB:
			tag = CIELabColorConverter.j("");
			break;
		case ColorSpace.TYPE_CMYK:
			tag = ColorDumpText.decode("");
			break;
		case ColorSpace.CS_sRGB:
			tag = ColorDumpText.decode("");
			break;
		case ColorSpace.CS_LINEAR_RGB:
			tag = ColorDumpText.decode("");
			break;
		case ColorSpace.CS_CIEXYZ:
			tag = ColorDumpText.decode("");
			break;
		case ColorSpace.CS_PYCC:
			tag = CIELabColorConverter.j("");
			break;
		case ColorSpace.CS_GRAY:
			tag = CIELabColorConverter.j("");
			break;
		default:
			tag = CIELabColorConverter.j("");
		}
		return tag;
	}

	public void dumpColorSpace(String prefix, ColorSpace cspace) throws ValidationException, IOException {
		System.out.println(prefix + "" + ColorDumpText.decode("") + cspace.getType() +
				CIELabColorConverter.j("") + describeColorSpace(cspace) + ColorDumpText.decode(""));
		// Only ICC color spaces carry a profile whose raw bytes can be parsed; other kinds are
		// reported by class name and the method stops.
		if (!(cspace instanceof ICC_ColorSpace)) {
			System.out.println(prefix + "" + CIELabColorConverter.j("") + cspace.getClass().getName());
			return;
		}
		final ICC_ColorSpace iccCSpace = (ICC_ColorSpace) cspace;
		ICC_Profile profile = iccCSpace.getProfile();
		byte[] tree = profile.getData();
		LicenseReader tr = new LicenseReader();
		PngChunk root = tr.loadBytes(tree);
		root.print(prefix);
	}

	public void dumpProperties(String prefix, BufferedImage image) {
		String[] keys = image.getPropertyNames();
		// getPropertyNames returns null when the image has no properties, so that case prints one
		// message instead of looping.
		if (keys == null) {
			System.out.println(prefix + CIELabColorConverter.j(""));
			return;
		}
		for (int i = 0; i < keys.length; ++i) {
			String key = keys[i];
			System.out.println(prefix + "" + key + "" + image.getProperty(key));
		}
	}

	public static String decodeString(Object s) {
		return (String) s;
	}
}
