package unnamed;

/**
 * The key stream of one block of a coded stream: an RC4 stream from the block's key. Its bytes are
 * combined with the data by XOR.
 */
public final class XorBlock {
    private final byte[] state = new byte[256];
    private int i;
    private int j;

    public XorBlock(byte[] key) {
        for (int n = 0; n < 256; n++) {
            state[n] = (byte) n;
        }
        for (int n = 0, k = 0; n < 256; n++) {
            k = (k + state[n] + key[n % key.length]) & 0xFF;
            swap(n, k);
        }
    }

    private void swap(int a, int b) {
        byte t = state[a];
        state[a] = state[b];
        state[b] = t;
    }

    /** The next byte of the key stream. */
    public byte nextByte() {
        i = (i + 1) & 0xFF;
        j = (j + state[i]) & 0xFF;
        swap(i, j);
        return state[(state[i] + state[j]) & 0xFF];
    }

    /** Combines {@code len} bytes of {@code buf} from {@code offset} on with the key stream. */
    public void read(byte[] buf, int offset, int len) {
        for (int n = offset; n < offset + len; n++) {
            buf[n] ^= nextByte();
        }
    }
}
