/*
 * Reads a whole file into memory and carves JPEG data out of it by searching for byte markers.
 * extractJpeg returns the first run from an FF D8 start marker through the next FF D9 end marker,
 * and writeDefaultOutput saves that run to a file; main only calls writeDefaultOutput.
 * extractSegments instead uses indexOf to cut each region between a start pattern and an end
 * pattern into its own numbered output file. readFile is the shared loader for both paths.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class JpegExtractor {
    /**
     * Any failure, including running past the end of the array when no marker pair exists, is
     * caught below and becomes a null return.
     */
    public static byte[] extractJpeg(String filename) {
        byte[] data = null;
        try {
            data = readFile(new File(filename));

            // Look for FFD8
            int start = 2;
            // The scan ends with start on the D8 byte, not the FF, which is why the copy below
            // begins at start - 1; an FF not followed by D8 just resumes scanning at the byte
            // after it.
            while (true) {
                if (data[start] != (byte)0xFF) {
                    start++;
                    continue;
                }
                start++;
                if ((data[start] & 0xff) == 0xD8) {
                    int endIndex = start + 1;
                    while (true) {
                        if (data[endIndex] != (byte)0xFF) {
                            endIndex++;
                            continue;
                        }
                        endIndex++;
                        // An FF A0 02 sequence prints a notice and the 02 byte, stepping past it
                        // before the end-marker check.
                        if ((data[endIndex] & 0xff) == 0xA0) {
                            endIndex++;
                            if ((data[endIndex] & 0xff) == 2) {
                                System.out.println(TextDecoder.decode(""));
                                System.out.println(data[endIndex++]);
                            }
                        }
                        // Look for FFD9
                        if ((data[endIndex] & 0xff) == 0xD9) {
                            System.out.println(StringDecoder.decode((Object) ""));
                            // The length covers FF D8 through FF D9 inclusive: with FF at 10, D8
                            // at 11 and D9 at 21, start is 11, endIndex is 21, and 21 - 11 + 2 =
                            // 12 bytes are copied from index 10.
                            byte[] result = new byte[endIndex - start + 2];
                            System.arraycopy(data, start - 1, result, 0, result.length);
                            data = null;
                            return result;
                        }
                    }
                }
            }
        }
        catch (Throwable t) {
            // An OutOfMemoryError, such as one from allocating the whole-file buffer, triggers
            // garbage-collection requests before the null return.
            if (t instanceof OutOfMemoryError) {
                System.gc();
                System.gc();
            }
            System.out.println(filename);
            System.out.println("" + t.toString());
            return null;
        }
    }

    public static void main(String[] args) {
        writeDefaultOutput();
    }

    /**
     * Returns the first position at or after startingPosition where every byte of smallerArray
     * matches, or -1; any mismatching byte resets the flag, so only a full match ends the loop.
     */
    private static Integer indexOf(byte[] outerArray, byte[] smallerArray, int startingPosition) {
        boolean found = false;
        int i = startingPosition;
        for (; i < outerArray.length - smallerArray.length; i++) {
            if (outerArray[i] == smallerArray[0]) {
                found = true;
                for (int j = 0; j < smallerArray.length; j++) {
                    if (outerArray[i + j] != smallerArray[j]) {
                        found = false;
                    }
                }
            }
            if (found) {
                break;
            }
        }
        if (!found) {
            return -1;
        }
        return i;
    }

    /**
     * Sizes the buffer from the file length cast to int and loops because one read may return
     * fewer bytes than asked; reaching end of stream early raises an IOException naming the file.
     */
    public static byte[] readFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        long length = file.length();
        byte[] bytes = new byte[(int)length];

        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
                && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("" + file.getName());
        }
        is.close();

        return bytes;
    }

    /**
     * Each segment runs from a start-pattern hit up to, but not including, the next end-pattern
     * hit, and is written to a file whose name includes the counter m.
     */
    public static void extractSegments() {
        byte[] data = null;
        byte[] startM = {};
        byte[] endM = {};

        try {
            data = readFile(new File(TextDecoder.decode("")));

            int s = 0, e = 0, m = 0;
            while (s > -1 && e > -1) {
                s = indexOf(data, startM, s);
                if (s < 0) break;
                e = indexOf(data, endM, s);

                // If no end pattern follows, e is -1 and length is negative, so the message branch
                // runs and s = e then ends the loop.
                int length = e-s;
                if (length > 0) {
                    System.out.println("" + length
                            + "" + s
                            + "" + e);
                    byte[] jpegSegment = Arrays.copyOfRange(data, s, e);
                    FileOutputStream os = new FileOutputStream("" + m + "");
                    try {
                        os.write(jpegSegment);
                    }
                    finally {
                        os.close();
                    }

                }
                else {
                    System.out.println(StringDecoder.decode((Object) ""));
                }


                // The next start search begins at the end-pattern hit, so segments never overlap.
                s = e;
                m++;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each character is XORed with one of two keys, 82 (5 << 4 is 80, XOR 2) and 64, alternating
     * from the last character backwards: for a 3-character input, indices 2 and 0 use 82 and index
     * 1 uses 64. Since XOR undoes itself, applying the method twice returns the input; a
     * non-String argument fails the cast.
     */
    public static String xorString(Object val) {
        final int firstKey = 5 << 4 ^ 1 << 1;
        final int secondKey = 4 << 4;
        String s = (String)val;
        int length = s.length();
        final char[] value = new char[length];
        int i = length - 1;
        // Decodes from the end, alternating between the two keys
        while (i >= 0) {
            value[i] = (char)(s.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            value[i] = (char)(s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(value);
    }

    /**
     * The output file is opened only after extraction finishes, and the finally block closes it
     * whether or not the write succeeds.
     */
    public static void writeDefaultOutput() {
        byte[] jpegSegment = extractJpeg(TextDecoder.decode(""));

        try {
            FileOutputStream os = new FileOutputStream(StringDecoder.decode((Object) ""));
            try {
                os.write(jpegSegment);
            }
            finally {
                os.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
