package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * The key that decrypts the records of a protected stream: RC4, keyed again for each block of 1024 bytes from an
 * MD5 digest of the password and the document's identifier.
 */
public final class EntryKey {

    private static final int KEY_DIGEST_LENGTH = 5;
    private static final int BLOCK_SIZE = 1024;

    /** The password of the stream that this thread reads, if the user gave one. */
    private static final ThreadLocal<String> CURRENT_NAME = new ThreadLocal<String>();

    private final byte[] keyDigest;

    /** The state of the stream cipher. */
    private final int[] box = new int[256];
    private int boxI;
    private int boxJ;
    private long block = -1;
    private long position;

    private EntryKey(byte[] keyDigest) {
        this.keyDigest = keyDigest;
    }

    /** @return the password that the user gave for the stream this thread reads, or {@code null} */
    public static String getCurrentName() {
        return CURRENT_NAME.get();
    }

    /** @return the key of the default password */
    public static EntryKey of(byte[] identifier) {
        return of(EntryLabels.decode(""), identifier);
    }

    public static EntryKey of(String password, byte[] identifier) {
        byte[] passwordDigest = md5(password.getBytes(StandardCharsets.UTF_16LE));
        byte[] buffer = new byte[(KEY_DIGEST_LENGTH + identifier.length) * 16];
        for (int i = 0, pos = 0; i < 16; i++) {
            System.arraycopy(passwordDigest, 0, buffer, pos, KEY_DIGEST_LENGTH);
            pos += KEY_DIGEST_LENGTH;
            System.arraycopy(identifier, 0, buffer, pos, identifier.length);
            pos += identifier.length;
        }
        return new EntryKey(Arrays.copyOf(md5(buffer), KEY_DIGEST_LENGTH));
    }

    /**
     * @param data  the salt
     * @param check the salt's encrypted digest
     * @return {@code true} if this key decrypts the salt and its digest so that they match
     */
    public boolean matches(byte[] data, byte[] check) {
        byte[] salt = data.clone();
        byte[] hash = check.clone();
        rekey(0);
        crypt(salt, 0, salt.length);
        crypt(hash, 0, hash.length);
        block = -1;
        return Arrays.equals(md5(salt), hash);
    }

    /** Moves the cipher over {@code count} bytes at the stream position {@code pos} that are not encrypted. */
    public void skip(long pos, int count) {
        apply(pos, new byte[count]);
    }

    /** Decrypts the bytes that stood at stream position {@code pos}, in place. */
    public void apply(long pos, byte[] data) {
        int done = 0;
        while (done < data.length) {
            long p = pos + done;
            long b = p / BLOCK_SIZE;
            if (b != block || p != position) {
                rekey(b);
                byte[] skipped = new byte[(int) (p % BLOCK_SIZE)];
                crypt(skipped, 0, skipped.length);
            }
            int n = (int) Math.min(data.length - done, BLOCK_SIZE - p % BLOCK_SIZE);
            crypt(data, done, n);
            done += n;
            position = p + n;
            if (position % BLOCK_SIZE == 0) {
                block = -1;
            }
        }
    }

    private void rekey(long blockNumber) {
        byte[] buffer = Arrays.copyOf(keyDigest, KEY_DIGEST_LENGTH + 4);
        for (int i = 0; i < 4; i++) {
            buffer[KEY_DIGEST_LENGTH + i] = (byte) (blockNumber >>> (8 * i));
        }
        byte[] key = md5(buffer);
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
        }
        boxI = 0;
        boxJ = 0;
        block = blockNumber;
        position = blockNumber * BLOCK_SIZE;
    }

    private void crypt(byte[] data, int off, int len) {
        for (int k = off; k < off + len; k++) {
            boxI = (boxI + 1) & 0xFF;
            boxJ = (boxJ + box[boxI]) & 0xFF;
            int t = box[boxI];
            box[boxI] = box[boxJ];
            box[boxJ] = t;
            data[k] ^= (byte) box[(box[boxI] + box[boxJ]) & 0xFF];
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
