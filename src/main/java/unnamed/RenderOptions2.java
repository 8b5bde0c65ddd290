/*
 * Holds six on/off render flags as distinct powers of two in BitFlags, together with a separate
 * string-to-integer map. Setters return this so calls can be chained. nameOf gives each single
 * flag a display name, and validMask lists every flag the class accepts.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RenderOptions2 extends BitFlags {
  public static final int FLAG_1 = 1;

  public static final int FLAG_32 = 32;

  public static final int FLAG_8 = 8;

  public static final int FLAG_64 = 64;

  /**
   * Kept apart from the flag bits: hasEntries and getEntries read it, and putAll is the only way
   * to add to it.
   */
  private Map<String, Integer> entries = new HashMap<>();

  public static final int FLAG_16 = 16;

  public static final int FLAG_4 = 4;

  @Override
  public String nameOf(int bit) {
    String retVal = null;

    // Only an exact single flag matches. A combined value such as 8 | 16 = 24, or an unknown bit
    // such as 2, falls through and returns null.
    switch (bit) {
      case FLAG_1:
        retVal = com.drew.metadata.AuX.j((Object) "");
        break;
      case FLAG_32:
        retVal = com.drew.metadata.AuX.j((Object) "");
        break;
      case FLAG_8:
        retVal = com.drew.metadata.AuX.j((Object) "");
        break;
      case FLAG_64:
        retVal = ConvolveWithEdgeOp.j("");
        break;
      case FLAG_16:
        retVal = ConvolveWithEdgeOp.j("");
        break;
      case FLAG_4:
        retVal = ConvolveWithEdgeOp.j("");
        break;
    }

    return retVal;
  }

  public boolean isFlag64() {
    return isSet(FLAG_64);
  }

  public RenderOptions2() {
    // Turns on flags 8, 16 and 64 in a single call, which is mask 88. Flags 1, 4 and 32 are not
    // touched here.
    setFlag(FLAG_8 | FLAG_16 | FLAG_64, true);
  }

  public RenderOptions2 setFlag4(boolean set) {
    setFlag(FLAG_4, set);

    return this;
  }

  public RenderOptions2 putAll(Map<String, Integer> other) {
    // Keys already present take the other map's values; passing a null map throws
    // NullPointerException from HashMap.putAll.
    entries.putAll(other);

    return this;
  }

  public boolean isFlag4() {
    return isSet(FLAG_4);
  }

  public boolean isFlag16() {
    return isSet(FLAG_16);
  }

  public RenderOptions2 setFlag16(boolean set) {
    setFlag(FLAG_16, set);

    return this;
  }

  public boolean isFlag1() {
    return isSet(FLAG_1);
  }

  public boolean hasEntries() {
    return entries.size() > 0;
  }

  @Override
  public int validMask() {
    // 8+16+1+32+4+64 = 125. Bit value 2 is not a flag of this class, so it lies outside the mask.
    return FLAG_8 | FLAG_16 | FLAG_1 | FLAG_32 | FLAG_4 | FLAG_64;
  }

  public RenderOptions2 setFlag64(boolean set) {
    setFlag(FLAG_64, set);

    return this;
  }

  public RenderOptions2 setFlag8(boolean set) {
    setFlag(FLAG_8, set);

    return this;
  }

  public boolean isFlag8() {
    return isSet(FLAG_8);
  }

  /**
   * Reads FLAG_32, the same bit that setFlag32 sets.
   */
  public boolean getNameCache() {
    return isSet(FLAG_32);
  }

  public Map<String, Integer> getEntries() {
    // Returns a read-only view: callers cannot change the map, but later putAll calls show through
    // it.
    return Collections.unmodifiableMap(entries);
  }

  public RenderOptions2 setFlag1(boolean set) {
    setFlag(FLAG_1, set);

    return this;
  }

  public RenderOptions2 setFlag32(boolean set) {
    setFlag(FLAG_32, set);

    return this;
  }
}
