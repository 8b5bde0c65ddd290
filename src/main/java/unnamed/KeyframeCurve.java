/*
 * Stores keyframes as parallel arrays of ascending positive float keys and non-negative int
 * values, plus a positive default. Lookups are per segment, and the segment past the last keyframe
 * falls back to the default key and value 0. addKeyframe validates each pair and grows both arrays
 * by five slots when full. It also adds 1 + value to a total weight that starts at 1. The static
 * decrypt helper applies a two-mask character XOR and does not touch the curve.
 */
package unnamed;

public class KeyframeCurve {

    public float defaultValue;
    
    public float keys[];
    
    public int values[];
    
    public int totalWeight = 1;
    
    public float getDefaultValue() {
        return defaultValue;
    }
    
    /**
     * Casts its argument to String, so a non-String throws ClassCastException and a null throws
     * NullPointerException at length(). The result has the input's length.
     */
    public static String decrypt(Object obj) {
        String low = (String) obj;
        int n = ((3 ^ 5) << 4) ^ ((2 << 2) ^ 1);
        int len;
        char[] c = new char[len = low.length()];
        int mask = ((2 ^ 5) << 3);
        int mask2 = ((3 ^ 5) << 3) ^ ((3 ^ 5));
        int i = len - 1;
        // characters are unmasked from the end, alternating between the two masks
        while (i >= 0) {
            c[i] = (char) (low.charAt(i--) ^ mask2);
            // An odd-length input ends here, with index 0 taken by mask2; an even-length input
            // ends after the mask step.
            if (i < 0) {
                break;
            }
            c[i] = (char) (low.charAt(i--) ^ mask);
        }
        return new String(c);
    }
    
    /**
     * Any segment at or beyond count, including the last one from getSegmentCount, yields 0. A
     * negative segment throws ArrayIndexOutOfBoundsException.
     */
    public int valueAt(int segment) {
        return segment < this.count ? this.values[segment] : 0;
    }
    
    public int getSegmentCount() {
        return this.count + 1;
    }
    
    private static final int INITIAL_CAPACITY = 10;
    
    public int count;
    
    /**
     * Past the last keyframe the key is defaultValue. Example: with keys {1.0, 2.5} and default 4,
     * keyAt(2) is 4.
     */
    public float keyAt(int segment) {
        return segment < this.count ? this.keys[segment] : this.defaultValue;
    }
    
    private static final int GROWTH_STEP = 5;
    
    /**
     * Keys must be positive and strictly greater than the previous key, so they stay ascending
     * with no duplicates. Values must be non-negative.
     */
    public void addKeyframe(float key, int value) {
        if (key <= 0) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        if (value < 0) {
            throw new IllegalArgumentException(SegmentData.unscramble(""));
        }
        if (this.count > 0 && this.keys[this.count - 1] >= key) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        // Example: the eleventh add finds a length of 10 equal to count, so it grows both arrays
        // to 15 and copies the first 10 entries.
        if (this.keys.length == this.count) {
            float arr[] = this.keys;
            int ivalues[] = this.values;
            this.keys = new float[this.keys.length + GROWTH_STEP];
            this.values = new int[this.values.length + GROWTH_STEP];
            System.arraycopy(arr, 0, this.keys, 0, this.count);
            System.arraycopy(ivalues, 0, this.values, 0, this.count);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        ++this.count;
        // Example: starting from 1, adding values 2 then 0 gives 1 + 3 + 1 = 5.
        this.totalWeight += (1 + value);
    }
    
    /**
     * A defaultValue of zero or below throws IllegalArgumentException.
     */
    public KeyframeCurve(float defaultValue) {
        this.keys = new float[INITIAL_CAPACITY];
        this.values = new int[INITIAL_CAPACITY];
        if (defaultValue <= 0) {
            throw new IllegalArgumentException(SegmentData.unscramble(""));
        }
        this.defaultValue = defaultValue;
    }
    
    public int getTotalWeight() {
        return totalWeight;
    }
}
