package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.junit.jupiter.api.Test;

/**
 * Data written through {@link ArchiveOutputStream} comes back whole through an inflater: flushed part by part
 * (the stream flushes its compressor), at a chosen level, and with a preset dictionary that the reader must
 * then supply.
 */
class ArchiveOutputStreamTest {

    private static final byte[] TEXT = "frame 0001; frame 0002; frame 0003; frame 0004; frame 0005; "
            .repeat(20).getBytes(StandardCharsets.US_ASCII);

    @Test
    void flushedPartsAndTheWholeStreamInflateBack() throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ArchiveOutputStream out = new ArchiveOutputStream(sink);
        out.write(TEXT, 0, 100);
        out.flush();
        // what was flushed can be read already, before the stream is finished
        byte[] head = new InflaterInputStream(new ByteArrayInputStream(sink.toByteArray())).readNBytes(100);
        assertArrayEquals(Arrays.copyOf(TEXT, 100), head);

        out.write(TEXT, 100, TEXT.length - 100);
        out.close();
        byte[] all = new InflaterInputStream(new ByteArrayInputStream(sink.toByteArray())).readAllBytes();
        assertArrayEquals(TEXT, all);
        assertTrue(sink.size() < TEXT.length / 4, "repeated text compresses");
    }

    @Test
    void theLevelAndTheDictionaryAreThoseGiven() throws IOException, DataFormatException {
        // level 0 stores the data: it does not shrink
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        try (ArchiveOutputStream out = new ArchiveOutputStream(stored, false, Deflater.NO_COMPRESSION, null)) {
            out.write(TEXT);
        }
        assertTrue(stored.size() > TEXT.length);
        assertArrayEquals(TEXT, new InflaterInputStream(new ByteArrayInputStream(stored.toByteArray())).readAllBytes());

        byte[] dictionary = "frame 000".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        try (ArchiveOutputStream out = new ArchiveOutputStream(sink, false, Deflater.BEST_COMPRESSION, dictionary)) {
            out.write(TEXT);
        }
        Inflater inflater = new Inflater();
        inflater.setInput(sink.toByteArray());
        byte[] back = new byte[TEXT.length];
        // the reader is told it needs the dictionary, and which one (its Adler-32)
        assertEquals(0, inflater.inflate(back));
        assertTrue(inflater.needsDictionary());
        java.util.zip.Adler32 adler = new java.util.zip.Adler32();
        adler.update(dictionary);
        assertEquals(adler.getValue(), inflater.getAdler());
        inflater.setDictionary(dictionary);
        assertEquals(TEXT.length, inflater.inflate(back));
        assertArrayEquals(TEXT, back);
    }
}
