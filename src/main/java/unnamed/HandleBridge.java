/*
 * Static pass-through to HandleFactory that casts its results to EntryTable3 and Handle, plus a
 * character-level unscrambler. Each cast throws ClassCastException if the factory returns another
 * type. The three-argument createHandle differs from the four-argument one only in passing null
 * options.
 */
package unnamed;

public final class HandleBridge {

    private HandleBridge() {
    }

    public static EntryTable3 createKey(int tag, Spec spec) {
        return (EntryTable3) HandleFactory.createKey(tag, spec);
    }

    public static Handle createHandle(EntryTable3 key, int index) {
        return (Handle) HandleFactory.createHandle(key, index);
    }

    public static Handle createHandle(EntryTable3 key, int index, String mode) {
        return createHandle(key, index, mode, null);
    }

    public static Handle createHandle(EntryTable3 key, int index, String mode, Options options) {
        return (Handle) HandleFactory.createHandle(key, index, mode, options);
    }

    public static String unscramble(Object obj) {
        // A non-String argument throws ClassCastException and null throws NullPointerException.
        String raw = (String) obj;
        int length = raw.length();
        char[] buffer = new char[length];
        int firstKey = 4;
        // Shift binds tighter than XOR, so this is (4 << 3) ^ 4 = 32 ^ 4 = 36.
        int secondKey = 4 << 3 ^ 4;

        // Decodes from the end, alternating between the two XOR keys
        for (int pos = length - 1; pos >= 0; ) {
            char encoded = raw.charAt(pos);
            // Keys follow distance from the end: for a 3-char input, indices 2 and 0 are XORed
            // with 36 and index 1 with 4.
            buffer[pos--] = (char) (encoded ^ secondKey);
            // Needed for odd lengths, where the first step of the last pair already moves pos to
            // -1.
            if (pos >= 0) {
                encoded = raw.charAt(pos);
                buffer[pos--] = (char) (encoded ^ firstKey);
            }
        }

        return new String(buffer);
    }

    public static void writeValue(Handle handle, Context context, String name, Object value) {
        HandleFactory.writeValue(handle, context, name, value);
    }

    public static void writeShort(Handle handle, Context context, short value) {
        HandleFactory.writeShort(handle, context, value);
    }

    public static void writeHandle(Handle handle, Context context, CharFormat format) {
        HandleFactory.writeHandle(handle, context, format);
    }

    /**
     * Returns the same handle, so calls can be chained.
     */
    public static Handle finish(Handle handle) {
        HandleFactory.finish(handle);
        return handle;
    }
}
