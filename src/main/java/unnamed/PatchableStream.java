package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * A stream whose bytes may be replaced from a position on, as where part of a file is stored encrypted and is
 * read in the clear once decrypted ({@link ImageReader2}); every read returns the patched bytes where a patch
 * lies. It is the stream of {@link ImageReaderAdapter}, a {@link RowBufferedImageInputStream} for the rows of
 * the raster.
 */
public class PatchableStream extends RowBufferedImageInputStream {

    /** A run of bytes laid over the stream from {@code start} on. */
    private static final class Patch {
        final long start;
        final byte[] bytes;

        Patch(long start, byte[] bytes) {
            this.start = start;
            this.bytes = bytes;
        }

        long end() {
            return start + bytes.length;
        }
    }

    /** The patches, the later over the earlier. */
    @Nonnull
    private List<Patch> patches = new ArrayList<Patch>();

    public PatchableStream(@Nonnull ImageInputStream delegate) {
        super(delegate);
    }

    /** Lays the remaining bytes of {@code data} over the bytes of the stream from {@code offset} on. */
    public void patch(@Nonnegative long offset, @Nonnull ByteBuffer data) {
        final byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        patches.add(new Patch(offset, bytes));
    }

    /** Merges the patches laid so far into runs that do not overlap, a later patch over an earlier one. */
    public void applyPatches() {
        final List<Patch> sorted = new ArrayList<Patch>(patches);
        Collections.sort(sorted, new Comparator<Patch>() {
            @Override
            public int compare(Patch a, Patch b) {
                return Long.compare(a.start, b.start);
            }
        });
        final List<Patch> merged = new ArrayList<Patch>();
        int i = 0;
        while (i < sorted.size()) {
            final long start = sorted.get(i).start;
            long end = sorted.get(i).end();
            while (++i < sorted.size() && sorted.get(i).start <= end) {
                end = Math.max(end, sorted.get(i).end());
            }
            final Patch run = new Patch(start, new byte[(int) (end - start)]);
            for (Patch p : patches) {
                if (p.start >= start && p.end() <= end) {
                    System.arraycopy(p.bytes, 0, run.bytes, (int) (p.start - start), p.bytes.length);
                }
            }
            merged.add(run);
        }
        patches = merged;
    }

    /** Lays the patches over the {@code n} bytes read into {@code b} from {@code off}, which stand at {@code pos}. */
    private void overlay(long pos, byte[] b, int off, int n) {
        for (Patch p : patches) {
            final long from = Math.max(pos, p.start);
            final long to = Math.min(pos + n, p.end());
            if (from < to) {
                System.arraycopy(p.bytes, (int) (from - p.start), b, off + (int) (from - pos), (int) (to - from));
            }
        }
    }

    @Override
    public int read() throws IOException {
        final long pos = streamPos;
        final int value = super.read();
        if (value < 0 || patches.isEmpty()) {
            return value;
        }
        final byte[] one = { (byte) value };
        overlay(pos, one, 0, 1);
        return one[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        final long pos = streamPos;
        final int n = super.read(b, off, len);
        if (n > 0) {
            overlay(pos, b, off, n);
        }
        return n;
    }
}
