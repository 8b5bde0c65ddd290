/*
 * Parses a fixed-layout header from a byte source into a PngChunk. readLicense reads a run of ints
 * and skipped gaps, then a section count followed by three ints per section. loadFromSource then
 * fetches each section's bytes through the source's readRange using the section's offset and
 * length. checkHeader reads just two ints at fixed positions and compares them with two constants.
 * The file, byte array and ICC_Profile wrappers adapt their input to a ByteSource and return null
 * when given null. Failures are reported through ErrorReporter and come back as null rather than
 * being thrown.
 */
package unnamed;

import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import de.schlichtherle.license.NuL;

import static unnamed.SectionType.sectionTypes;

public class LicenseReader extends ByteOrderedReader {

    /**
     * The source is used twice: the stream is parsed and closed, and only then is readRange called
     * for each child section.
     */
    public PngChunk loadFromSource(ByteSource byteSource) {
        InputStream is = null;
        try {
            is = byteSource.openStream();
            PngChunk chunk = readLicense(is);
            // readLicense returns null on any parse error, which ends loading here; the finally
            // block still closes the stream.
            if (chunk == null) {
                return null;
            }
            is.close();
            is = null;
            // Read all the embedded data now.
            for (int i = 0; i < chunk.children.length; ++i) {
                LicenseSection child = chunk.children[i];
                // If any range read throws, the whole chunk is dropped: control goes to the catch
                // and the method returns null, even if earlier children already got their data.
                byte[] data = byteSource.readRange(child.offset, child.length);
                child.setData(data);
            }
            return chunk;
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        // Reached only after an exception, because both successful paths and the null-chunk path
        // return inside the try.
        if (debug) {
            ErrorReporter.debugLine();
        }
        return null;
    }

    /**
     * Three-valued result: TRUE for a match, FALSE for a mismatch, and null for a null file or a
     * read error.
     */
    public Boolean checkHeaderFile(File file) {
        if (file == null) {
            return null;
        }
        return checkHeader(new FileDataSource(file));
    }

    /**
     * Linear search in which the first entry with a matching code wins; null means no match and is
     * stored in the section as is.
     */
    private SectionType findSectionType(int code) {
        for (int i = 0; i < sectionTypes.length; ++i) {
            if (sectionTypes[i].code == code) {
                return sectionTypes[i];
            }
        }
        return null;
    }

    public LicenseReader() {
        setByteOrder(77);
    }

    public Boolean checkHeaderBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return checkHeader(new ByteArrayResource(bytes));
    }

    public PngChunk loadBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return loadFromSource(new ByteArrayResource(bytes));
    }

    public PngChunk loadProfile(ICC_Profile profile) {
        if (profile == null) {
            return null;
        }
        return loadFromSource(new ByteArrayResource(profile.getData()));
    }

    public Boolean checkHeaderProfile(ICC_Profile profile) {
        if (profile == null) {
            return null;
        }
        return checkHeader(new ByteArrayResource(profile.getData()));
    }

    public PngChunk loadFile(File file) {
        if (file == null) {
            return null;
        }
        return loadFromSource(new FileDataSource(file));
    }

    private PngChunk readLicense(InputStream inputStream) {
        // The recorder keeps every byte that is read, so the raw header can be passed to PngChunk.
        // The parameter is reassigned so that the cast at recordedBytes refers to this wrapper.
        RecordingInputStream is = new RecordingInputStream(inputStream);
        inputStream = is;
        if (debug) {
            ErrorReporter.debugLine();
        }
        try {
            int totalSize = readWith(StringDecoder.decode(""), is, NuL.j(""));
            int sig = readWith(StringDecoder.decode(""), is, NuL.j(""));
            if (debug) {
                logField(StringDecoder.decode(""), sig);
            }
            int level1 = readWith(NuL.j(""), is, StringDecoder.decode(""));
            int level2 = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), level2);
            }

            int level3 = readWith(StringDecoder.decode(""), is, NuL.j(""));
            if (debug) {
                logField(StringDecoder.decode(""), level3);
            }
            int level4 = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), level4);
            }

            skipBytes(is, 12, StringDecoder.decode(""));
            int fileSignature = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), fileSignature);
            }
            int platform = readWith(StringDecoder.decode(""), is, NuL.j(""));
            if (debug) {
                logField(StringDecoder.decode(""), platform);
            }
            int flags = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), fileSignature);
            }
            int manufacturer = readWith(StringDecoder.decode(""), is, NuL.j(""));
            if (debug) {
                logField(StringDecoder.decode(""), manufacturer);
            }
            int model = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), model);
            }
            skipBytes(is, 8, StringDecoder.decode(""));
            int renderingIntent = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), renderingIntent);
            }

            skipBytes(is, 12, StringDecoder.decode(""));

            int creator = readWith(NuL.j(""), is, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), creator);
            }

            skipBytes(is, 16, StringDecoder.decode(""));

            skipBytes(is, 28, NuL.j(""));
            int sections = readWith(StringDecoder.decode(""), is, NuL.j(""));
            // The count comes straight from the data. A negative value makes the allocation throw,
            // which the catch turns into a null result.
            LicenseSection[] licenseSections = new LicenseSection[sections];
            for (int i = 0; i < sections; ++i) {
                // Each section entry is read as signature, length and code, in that order, and the
                // index i is folded into the first argument of readWith.
                int signature = readWith(StringDecoder.decode("") + i + NuL.j(""), is, StringDecoder.decode(""));
                int length = readWith(NuL.j("") + i + StringDecoder.decode(""), is, NuL.j(""));
                int code = readWith(StringDecoder.decode("") + i + NuL.j(""), is, StringDecoder.decode(""));
                // The type is looked up by the signature value, not by the code value.
                SectionType t = findSectionType(signature);
                LicenseSection section = new LicenseSection(signature, length, code, t);
                licenseSections[i] = section;
            }
            // Draining the rest of the input makes the recorder hold all of it, not just the
            // parsed fields, so its size can be checked against totalSize.
            while (is.read() >= 0) {
                // consume all the remaining data.
            }
            byte[] headerBytes = ((RecordingInputStream) inputStream).recordedBytes();
            // For example, if totalSize reads as 500 but only 400 bytes were available, an
            // IOException is thrown and the method returns null.
            if (headerBytes.length < totalSize) {
                throw new IOException(NuL.j(""));
            }

            // The section data is not filled in yet; loadFromSource attaches it afterwards.
            PngChunk chunk = new PngChunk(headerBytes, totalSize, sig, level1, level2, level3, level4, fileSignature, platform, flags, manufacturer, model, renderingIntent, creator, null, licenseSections);
            if (debug) {
                ErrorReporter.debugPrintln(StringDecoder.decode("") + chunk.isValid());
            }
            return chunk;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * After one leading read, this skips 20, 12 and 12 bytes, then reads the two ints compared
     * below; the stream is closed in finally on every path.
     */
    public Boolean checkHeader(ByteSource byteSource) {
        InputStream stream = null;
        try {
            if (debug) {
                ErrorReporter.debugLine();
            }
            stream = byteSource.openStream();
            readWith(NuL.j(""), stream, StringDecoder.decode(""));
            skipBytes(stream, 20);
            skipBytes(stream, 12, NuL.j(""));
            skipBytes(stream, 12);
            int modDate = readWith(StringDecoder.decode(""), stream, NuL.j(""));
            if (debug) {
                logField(StringDecoder.decode(""), modDate);
            }
            int yearLen = readWith(NuL.j(""), stream, StringDecoder.decode(""));
            if (debug) {
                logField(NuL.j(""), yearLen);
            }
            // four-character codes "IEC " and "sRGB"
            return new Boolean(modDate == 1229275936 && yearLen == 1934772034);
        } catch (Exception exc) {
            ErrorReporter.report(exc);
            // Any read failure yields null rather than FALSE, so callers can tell an error from a
            // mismatch.
            return null;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
