/*
 * Holds an int of bit flags whose stored value must pass validation: bits outside validMask() are
 * rejected, and then the subclass hook checkNewValue may reject the value. describe() splits the
 * value into single bits and names each one through the subclass's nameOf, keeping the names in a
 * lazily created cache. Equality and hash code both come from the int value alone.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class BitFlags {
    private int value = 0;
    /**
     * Created on first use by getNameCache; maps a single-bit Integer to the name that nameOf
     * returned for it.
     */
    private Map nameCache = null;

    /**
     * The value is validated here and again inside setValue; either check can throw ParseFailure.
     */
    public BitFlags(int value) throws ParseFailure {
        validate(value);
        setValue(value);
    }

    public BitFlags() {
    }

    
    /**
     * Reads through getValue(), so a subclass that overrides getValue changes the result; isSet
     * reads the field directly.
     */
    public boolean hasAny(int val) {
        return (getValue() & val) != 0;
    }

    public abstract String nameOf(int flag);

    private void validate(int val) throws ParseFailure {
        // Example: validMask 0x0F and val 0x13 give invalidBits 0x10, so ParseFailure is thrown
        // with code 103 and the hex text "10".
        int invalidBits = val & ~validMask();
        if (invalidBits == 0) {
            checkNewValue(val);
        } else {
            throw new ParseFailure(
                    IsoDateTimeUtil.unscramble("") + Integer.toHexString(invalidBits) + Base.decode(""),
                    103);
        }
    }

    private Map getNameCache() {
        if (nameCache == null) {
            nameCache = new HashMap();
        }
        return nameCache;
    }

    /**
     * Default accepts every value; subclasses override it to reject values that pass the mask
     * check.
     */
    public void checkNewValue(int val) throws ParseFailure {
    }

    public abstract int validMask();

    /**
     * Sets the value directly, bypassing validate and checkNewValue.
     */
    public void reset() {
        value = 0;
    }

    public boolean hasAll(int val) {
        // True only when every bit of val is set; for val 0 this is always true.
        return (getValue() & val) == val;
    }

    public boolean equalsValue(int val) {
        return (getValue() == val);
    }

    public boolean isSet(int mask) {
        return (value & mask) != 0;
    }

    public int getValue() {
        return value;
    }

    
    @Override
    public String toString() {
        return Base.decode("") + Integer.toHexString(value);
    }

    private String describeBit(int flag) {
        Map cache = getNameCache();
        Integer key = new Integer(flag);
        String name = (String) cache.get(key);
        // Only non-null names are cached, so a flag that nameOf cannot name is asked for again on
        // each call.
        if (name == null) {
            name = nameOf(flag);
            if (name != null) {
                cache.put(key, name);
            } else {
                name = IsoDateTimeUtil.unscramble("");
            }
        }
        return name;
    }

    public String describe() {
        if (value != 0) {
            StringBuffer sb = new StringBuffer();
            int temp = value;
            while (temp != 0) {
                int oldTemp = temp;
                // temp & (temp - 1) clears the lowest set bit, and XOR with the old value isolates
                // it: for 0x6, the first pass yields bit 0x2 and the second yields bit 0x4, lowest
                // bit first.
                temp &= temp - 1;
                int singleBit = temp ^ oldTemp;
                String singleBitDescription = describeBit(singleBit);
                sb.append(singleBitDescription);
                // A separator goes only between names, never after the last one.
                if (temp != 0) {
                    sb.append(Base.decode(""));
                }
            }
            return sb.toString();
        } else {
            return IsoDateTimeUtil.unscramble("");
        }
    }

    /**
     * XORs characters from the end toward the start, alternating mask1 (last character) and mask2
     * (the one before it); the string length is unchanged.
     */
    public static String decodeString(Object codedString) {
        String str = (String) codedString;
        int i = str.length();
        char[] sb = new char[i];
        int mask1 = 5;
        int mask2 = 5 << 4 ^ (2 ^ 5) << 1;
        while (--i >= 0) {
            sb[i] = (char) (str.charAt(i) ^ mask1);
            if (--i < 0) {
                break;
            }
            sb[i] = (char) (str.charAt(i) ^ mask2);
        }
        return new String(sb);
    }

    public void setFlag(int flag, boolean fsetnclr) {
        // Example: value 0b0101 with flag 0b0010 gives 0b0111 when setting and 0b0101 when
        // clearing; no validation is applied.
        value = fsetnclr ? (value | flag) : (value & ~flag);
    }

    @Override
    public boolean equals(Object other) {
        return getValue() == ((BitFlags) other).getValue();
    }

    @Override
    public int hashCode() {
        return getValue();
    }

    /**
     * The field is assigned only after validation passes, so a rejected value leaves the old value
     * in place.
     */
    public void setValue(int value) throws ParseFailure {
        validate(value);
        this.value = value;
    }

}
