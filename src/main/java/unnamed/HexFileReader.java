/*
 * Decodes hex text into bytes, either from a whole file, stream or string, or from one named
 * section. A section starts after a bracketed header and runs until the next '[' or the end of the
 * input.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HexFileReader {
	/**
	 * Looks for a bracketed header whose text equals sectionHeader and decodes hex up to the next
	 * '['. A line break discards a partly read header. The stream is closed whether or not a match
	 * is found; with no match an IOException is thrown.
	 */
	public static byte[] readSection(InputStream in, String sectionHeader) throws IOException {
		try {
		StringBuffer headername = new StringBuffer();
		boolean inSection = false;
		int val;

		for (val = in.read(); val != -1; val = in.read()) {
			switch (val) {
				case 10 :
				case 13 :
					inSection = false;
					headername = new StringBuffer();
					break;

				case 91 :
					inSection = true;
					break;

				// For input "[data]\n0A ff" and sectionHeader "data", the header matches here and
				// bytes 0x0A and 0xFF are returned.
				case 93 :
					inSection = false;

					if (headername.toString().equals(sectionHeader)) {
						return readHexBytes(in, 91);
					} else {
						headername = new StringBuffer();
					}
					break;

				default :
					if (inSection) {
						headername.append((char) val);
					}
					break;
			}

		}
		} finally {
			in.close();
		}

		throw new IOException(ParameterValue.decodeString("") + sectionHeader + CIELabColorConverter.j(""));

	}

	public static byte[] readSectionFromFile(String filename, String sectionHeader) throws IOException {
		File hexfile = new File(filename);
		FileInputStream in = new FileInputStream(hexfile);
		return readSection(in, sectionHeader);
	}

	/**
	 * Reads hex digits in either case, two at a time, ignoring other characters and skipping from
	 * '#' to the end of the line. It stops at endchar, or at end of input when endchar is -1, and
	 * drops an odd trailing digit. For example, "1f 2#x\n3" gives 0x1F then 0x23.
	 */
	public static byte[] readHexBytes(InputStream in, int endchar) throws IOException {
		int len = 0;
		byte val = (byte) 0;
		List hexbytes = new ArrayList();
		boolean done = false;

		while (!done) {
			int b = in.read();

			if (b == endchar) {
				break;
			}

			switch (b) {
				case 65 :
				case 66 :
				case 67 :
				case 68 :
				case 69 :
				case 70 :
					// The byte wraps as it shifts, so 'F','F' gives 15, then 15·16+15, stored as
					// -1, that is 0xFF.
					val <<= 4;
					val += (byte)(b + 10 - 65);

					if (++len == 2) {
						hexbytes.add(new Byte(val));
						len = 0;
						val = 0;
					}
					break;

				case 97 :
				case 98 :
				case 99 :
				case 100 :
				case 101 :
				case 102 :
					val <<= 4;
					val += (byte)(b + 10 - 97);

					if (++len == 2) {
						hexbytes.add(new Byte(val));
						len = 0;
						val = 0;
					}
					break;					

				case 48 :
				case 49 :
				case 50 :
				case 51 :
				case 52 :
				case 53 :
				case 54 :
				case 55 :
				case 56 :
				case 57 :
					val <<= 4;
					val += (byte)(b - 48);

					if (++len == 2) {
						hexbytes.add(new Byte(val));
						len = 0;
						val = 0;
					}
					break;

				case 35 :
					skipLine(in);
					break;

				case -1 :
					done = true;
			}

		}

		Byte[] barray = (Byte[]) hexbytes.toArray(new Byte[0]);
		byte[] result = new byte[barray.length];

		for (int i = 0; i < barray.length; i++) {
			result[i] = barray[i].byteValue();
		}

		return result;
	}

	private static void skipLine(InputStream in) throws IOException {
		for (int b = in.read(); (b != -1) && (b != 10) && (b != 13); b = in.read()) {
			;
		}

	}

	/**
	 * Decodes the whole string; a ByteArrayInputStream cannot throw here, so any IOException is
	 * rethrown unchecked.
	 */
	public static byte[] readHexString(String hex) {
		try {
			return readHexBytes(new ByteArrayInputStream(hex.getBytes()), -1);
		} catch (IOException m) {
			throw new RuntimeException(m); // can't happen
		}
	}

	public static byte[] readHexFile(String path) throws IOException {
		File hexfile = new File(path);
		FileInputStream in = new FileInputStream(hexfile);

		try {
			return readHexBytes(in, -1);
		} finally {
			in.close();
		}
	}

}
