/*
 * Holds a byte payload, thirteen int header fields, a palette and a list of LicenseSection
 * children, and renders them as a text report. isValid checks two of the header fields against
 * fixed constants. describe builds the report in memory: first a line with the payload length,
 * then one line per int field shown as four characters, then each child's dump, and finally the
 * isValid result. toString wraps describe and substitutes a fixed string if anything throws, and
 * print sends that text to standard output.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class LicenseValidator implements Dumpable {
    public final byte[] data;
    public final int interlaceMethod, width, sampleCount, height, compression,
            chunkCount, checksum, colorType, paletteSize, signature,
            magic, bitDepth, filterMethod;
    public final byte[] palette;
    public final LicenseSection[] children;

    public LicenseValidator(byte[] data, int interlaceMethod, int width, int sampleCount, int height, int compression, int chunkCount, int checksum,
                            int colorType, int paletteSize, int signature, int magic, int bitDepth, int filterMethod, byte[] palette, LicenseSection[] children) {
        this.data = data;
        this.interlaceMethod = interlaceMethod;
        this.width = width;
        this.sampleCount = sampleCount;
        this.height = height;
        this.compression = compression;
        this.chunkCount = chunkCount;
        this.checksum = checksum;
        this.colorType = colorType;
        this.paletteSize = paletteSize;
        this.signature = signature;
        this.magic = magic;
        this.bitDepth = bitDepth;
        this.filterMethod = filterMethod;
        this.palette = palette;
        this.children = children;

    }

    public boolean isValid() {
        // Both fields must match their constants; if either one differs, the result is false.
        boolean fileHeaderValid = this.signature == 1229275936 && this.magic == 1934772034;
        return fileHeaderValid;

    }

    /**
     * The indent argument has no effect on the output; the whole toString report is printed as it
     * is.
     */
    public void print(String indent) throws IOException {
        System.out.print(this.toString());

    }

    // prints the value as four characters, most significant byte first
    private void writeField(PrintWriter writer, String fieldName, int fieldValue) {
        // >> binds tighter than &, so every term takes one byte; a value of 0x41424344 prints as
        // the characters A, B, C, D.
        writer.println(fieldName + StreamHeader.decodeString("")
                + (char) (0xff & (fieldValue >> 24))
                + (char) (0xff & (fieldValue >> 16))
                + (char) (0xff & (fieldValue >> 8))
                + (char) (0xff & fieldValue >> 0)
                + "");

    }

    public String toString() {
        try {
            return this.describe("");

        } catch (Exception e) {
            // Any exception from describe, including a null data or children array, produces this
            // fixed text instead of propagating.
            return CompositeImageMaker.decryptString((Object) "");

        }
    }

    public String describe(String prefix) throws ValidationException, IOException {
        StringWriter strBuffer = new StringWriter();
        PrintWriter writer = new PrintWriter(strBuffer);
        // data must be non-null because its length is read here.
        writer.println(prefix + "" + StreamHeader.decodeString("") + this.data.length);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.height);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.width);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.height);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.compression);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.chunkCount);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.checksum);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.colorType);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.checksum);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.signature);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.magic);
        this.writeField(writer, prefix + "" + CompositeImageMaker.decryptString((Object) ""), this.bitDepth);
        this.writeField(writer, prefix + "" + StreamHeader.decodeString(""), this.filterMethod);
        // Each child writes into the same PrintWriter, with a tab and its index as the prefix, so
        // child output appears in array order between the field lines and the validity line.
        for (int i = 0; i < this.children.length; ++i) {
            LicenseSection child = this.children[i];
            child.dump(writer, "\t" + i + "");
        }
        writer.println(prefix + "" + CompositeImageMaker.decryptString((Object) "") + this.isValid());
        // The PrintWriter is flushed so all text has reached the StringWriter before its buffer is
        // read.
        writer.flush();
        return strBuffer.getBuffer().toString();
    }

}
