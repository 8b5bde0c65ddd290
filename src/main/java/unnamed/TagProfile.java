/*
 * Gives each numbered tag a typed getter and a presence check, both of which delegate to inherited
 * BaseProfile methods using a static key object. Each key is built once, when the class loads, by
 * interning a name in NameTable and registering a tag number with it. Every instance then reads
 * its values through these same keys. The getter chosen for a key decides how its value is read:
 * as bytes, a string, an int, an int array, a float or a float array. Three int tags are also
 * turned into value objects. The constructor passes the superclass one interned name.
 */
package unnamed;

public class TagProfile extends BaseProfile {
    /**
     * If instances are serialized, Java compares this value when reading them back; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 3251780563890118907L;

    /**
     * Fields initialize in textual order when the class loads, so each intern and register call
     * runs once, before any instance can use the key; keys 0, 1 and 50 are read as raw byte
     * arrays.
     */
    public static final Object TAG_0 = NameTable.intern (ToolTips.decode ("")).register (0, DataSet.decode (""));

    public static final Object TAG_1 = NameTable.intern (ToolTips.decode ("")).register (1, DataSet.decode (""));

    public static final Object TAG_50 = NameTable.intern (ToolTips.decode ("")).register (50, DataSet.decode (""));

    /**
     * Every key from 2053 through 2071 is read as a String through getString.
     */
    public static final Object TAG_2053_A = NameTable.intern (ToolTips.decode ("")).register (2053, DataSet.decode (""));

    public static final Object TAG_2053_B = NameTable.intern (ToolTips.decode ("")).register (2053, DataSet.decode (""));

    public static final Object TAG_2058 = NameTable.intern (ToolTips.decode ("")).register (2058, DataSet.decode (""));

    public static final Object TAG_2059 = NameTable.intern (ToolTips.decode ("")).register (2059, DataSet.decode (""));

    public static final Object TAG_2060 = NameTable.intern (ToolTips.decode ("")).register (2060, DataSet.decode (""));

    public static final Object TAG_2061 = NameTable.intern (ToolTips.decode ("")).register (2061, DataSet.decode (""));

    public static final Object TAG_2064 = NameTable.intern (ToolTips.decode ("")).register (2064, DataSet.decode (""));

    public static final Object TAG_2069 = NameTable.intern (ToolTips.decode ("")).register (2069, DataSet.decode (""));

    public static final Object TAG_2070 = NameTable.intern (ToolTips.decode ("")).register (2070, DataSet.decode (""));

    public static final Object TAG_2071 = NameTable.intern (ToolTips.decode ("")).register (2071, DataSet.decode (""));

    /**
     * Keys 4106 through 4277 mix single ints, int arrays and three ints that are turned into value
     * objects, so check the getter before assuming a type.
     */
    public static final Object TAG_4106 = NameTable.intern (ToolTips.decode ("")).register (4106, DataSet.decode (""));

    /**
     * TAG_4112 and TAG_4113 are stored as ints, but their getters return them as value objects
     * through fromCode.
     */
    public static final Object TAG_4112 = NameTable.intern (ToolTips.decode ("")).register (4112, DataSet.decode (""));

    public static final Object TAG_4113 = NameTable.intern (ToolTips.decode ("")).register (4113, DataSet.decode (""));

    public static final Object TAG_4118 = NameTable.intern (ToolTips.decode ("")).register (4118, DataSet.decode (""));

    public static final Object TAG_4124 = NameTable.intern (ToolTips.decode ("")).register (4124, DataSet.decode (""));

    public static final Object TAG_4137 = NameTable.intern (ToolTips.decode ("")).register (4137, DataSet.decode (""));

    public static final Object TAG_4138 = NameTable.intern (ToolTips.decode ("")).register (4138, DataSet.decode (""));

    public static final Object TAG_4140 = NameTable.intern (ToolTips.decode ("")).register (4140, DataSet.decode (""));

    public static final Object TAG_4141 = NameTable.intern (ToolTips.decode ("")).register (4141, DataSet.decode (""));

    public static final Object TAG_4144 = NameTable.intern (ToolTips.decode ("")).register (4144, DataSet.decode (""));

    public static final Object TAG_4145 = NameTable.intern (ToolTips.decode ("")).register (4145, DataSet.decode (""));

    public static final Object TAG_4147 = NameTable.intern (ToolTips.decode ("")).register (4147, DataSet.decode (""));

    public static final Object TAG_4152 = NameTable.intern (ToolTips.decode ("")).register (4152, DataSet.decode (""));

    public static final Object TAG_4265 = NameTable.intern (ToolTips.decode ("")).register (4265, DataSet.decode (""));

    public static final Object TAG_4269 = NameTable.intern (ToolTips.decode ("")).register (4269, DataSet.decode (""));

    public static final Object TAG_4270 = NameTable.intern (ToolTips.decode ("")).register (4270, DataSet.decode (""));

    public static final Object TAG_4276 = NameTable.intern (ToolTips.decode ("")).register (4276, DataSet.decode (""));

    public static final Object TAG_4277 = NameTable.intern (ToolTips.decode ("")).register (4277, DataSet.decode (""));

    /**
     * Keys 6147 through 6197 include the only float values: 6151 and 6164 are single floats and
     * 6168 is a float array, while the rest are ints or int arrays.
     */
    public static final Object TAG_6147 = NameTable.intern (ToolTips.decode ("")).register (6147, DataSet.decode (""));

    public static final Object TAG_6148 = NameTable.intern (ToolTips.decode ("")).register (6148, DataSet.decode (""));

    public static final Object TAG_6150 = NameTable.intern (ToolTips.decode ("")).register (6150, DataSet.decode (""));

    public static final Object TAG_6151 = NameTable.intern (ToolTips.decode ("")).register (6151, DataSet.decode (""));

    public static final Object TAG_6155 = NameTable.intern (ToolTips.decode ("")).register (6155, DataSet.decode (""));

    public static final Object TAG_6158 = NameTable.intern (ToolTips.decode ("")).register (6158, DataSet.decode (""));

    public static final Object TAG_6160 = NameTable.intern (ToolTips.decode ("")).register (6160, DataSet.decode (""));

    public static final Object TAG_6163 = NameTable.intern (ToolTips.decode ("")).register (6163, DataSet.decode (""));

    public static final Object TAG_6164 = NameTable.intern (ToolTips.decode ("")).register (6164, DataSet.decode (""));

    public static final Object TAG_6167 = NameTable.intern (ToolTips.decode ("")).register (6167, DataSet.decode (""));

    public static final Object TAG_6168 = NameTable.intern (ToolTips.decode ("")).register (6168, DataSet.decode (""));

    public static final Object TAG_6197 = NameTable.intern (ToolTips.decode ("")).register (6197, DataSet.decode (""));

    /**
     * Every key from 8197 through 12299 is read as a single int through getInt.
     */
    public static final Object TAG_8197 = NameTable.intern (ToolTips.decode ("")).register (8197, DataSet.decode (""));

    public static final Object TAG_8199 = NameTable.intern (ToolTips.decode ("")).register (8199, DataSet.decode (""));

    public static final Object TAG_8200 = NameTable.intern (ToolTips.decode ("")).register (8200, DataSet.decode (""));

    public static final Object TAG_10244 = NameTable.intern (ToolTips.decode ("")).register (10244, DataSet.decode (""));

    public static final Object TAG_10247 = NameTable.intern (ToolTips.decode ("")).register (10247, DataSet.decode (""));

    public static final Object TAG_12290 = NameTable.intern (ToolTips.decode ("")).register (12290, DataSet.decode (""));

    public static final Object TAG_12291 = NameTable.intern (ToolTips.decode ("")).register (12291, DataSet.decode (""));

    public static final Object TAG_12292 = NameTable.intern (ToolTips.decode ("")).register (12292, DataSet.decode (""));

    public static final Object TAG_12298 = NameTable.intern (ToolTips.decode ("")).register (12298, DataSet.decode (""));

    public static final Object TAG_12299 = NameTable.intern (ToolTips.decode ("")).register (12299, DataSet.decode (""));

    /**
     * 22542 is read as an int array and 22547 as a single int.
     */
    public static final Object TAG_22542 = NameTable.intern (ToolTips.decode ("")).register (22542, DataSet.decode (""));

    public static final Object TAG_22547 = NameTable.intern (ToolTips.decode ("")).register (22547, DataSet.decode (""));

    /**
     * The keys are declared as Object, so nothing at compile time ties a key to a value type; only
     * the getter's choice, here getIntArray, decides how TAG_4152 is read, and hasTag4152 must use
     * the same key.
     */
    public int[] getTag4152 () { return getIntArray (TAG_4152); }

    /**
     * Only the name handed to BaseProfile is set here; the tag keys are static, so every instance
     * looks up its values through the same key objects.
     */
    public TagProfile () { super (NameTable.intern (DataSet.decode (""))); }

    /**
     * Each has method passes contains the same key that its getter uses, so callers can test for a
     * tag before reading it.
     */
    public boolean hasTag2071 () { return contains (TAG_2071); }

    public int getTag4118 () { return getInt (TAG_4118); }

    /**
     * The presence check ignores the value type, so it works the same way for byte, string and
     * numeric keys.
     */
    public boolean hasTag50 () { return contains (TAG_50); }

    public int[] getTag4145 () { return getIntArray (TAG_4145); }

    public boolean hasTag0 () { return contains (TAG_0); }

    public int[] getTag4265 () { return getIntArray (TAG_4265); }

    public boolean hasTag4140 () { return contains (TAG_4140); }

    public int[] getTag4147 () { return getIntArray (TAG_4147); }

    /**
     * Byte-array getters return whatever getBytes yields for the key, with no conversion.
     */
    public byte[] getTag1 () { return getBytes (TAG_1); }

    public boolean hasTag2053_A () { return contains (TAG_2053_A); }

    public boolean hasTag4269 () { return contains (TAG_4269); }

    public boolean hasTag8197 () { return contains (TAG_8197); }

    /**
     * The raw int from getInt goes through Tag4112Value.fromCode, so callers receive a value
     * object rather than the stored code.
     */
    public Tag4112Value getTag4112 () { return Tag4112Value.fromCode (getInt (TAG_4112)); }

    public String getTag2059 () { return getString (TAG_2059); }

    /**
     * Unlike 4112 and 4113, which each have their own value type, this int is wrapped by the
     * general Tag.of.
     */
    public Tag getTag4276 () { return Tag.of (getInt (TAG_4276)); }

    public boolean hasTag2059 () { return contains (TAG_2059); }

    public int[] getTag4141 () { return getIntArray (TAG_4141); }

    public boolean hasTag6147 () { return contains (TAG_6147); }

    public int[] getTag6147 () { return getIntArray (TAG_6147); }

    public int[] getTag6163 () { return getIntArray (TAG_6163); }

    public boolean hasTag4118 () { return contains (TAG_4118); }

    /**
     * This is the only getter that returns a float array; 6151 and 6164 are read as single floats.
     */
    public float[] getTag6168 () { return getFloatArray (TAG_6168); }

    public boolean hasTag6163 () { return contains (TAG_6163); }

    public boolean hasTag4144 () { return contains (TAG_4144); }

    public int[] getTag6158 () { return getIntArray (TAG_6158); }

    public boolean hasTag6164 () { return contains (TAG_6164); }

    public String getTag2061 () { return getString (TAG_2061); }

    public int[] getTag4144 () { return getIntArray (TAG_4144); }

    public boolean hasTag6167 () { return contains (TAG_6167); }

    public int[] getTag6160 () { return getIntArray (TAG_6160); }

    public int getTag4106 () { return getInt (TAG_4106); }

    public boolean hasTag4277 () { return contains (TAG_4277); }

    public int getTag12291 () { return getInt (TAG_12291); }

    public int getTag4270 () { return getInt (TAG_4270); }

    public boolean hasTag6150 () { return contains (TAG_6150); }

    public boolean hasTag4152 () { return contains (TAG_4152); }

    public int getTag12290 () { return getInt (TAG_12290); }

    public int getTag10244 () { return getInt (TAG_10244); }

    public boolean hasTag22542 () { return contains (TAG_22542); }

    public boolean hasTag4147 () { return contains (TAG_4147); }

    public int[] getTag4140 () { return getIntArray (TAG_4140); }

    public boolean hasTag10244 () { return contains (TAG_10244); }

    public String getTag2070 () { return getString (TAG_2070); }

    public boolean hasTag6197 () { return contains (TAG_6197); }

    /**
     * TAG_2053_A and TAG_2053_B each have their own getter and has method, each bound to its own
     * field.
     */
    public String getTag2053_A () { return getString (TAG_2053_A); }

    public boolean hasTag4112 () { return contains (TAG_4112); }

    public int[] getTag4138 () { return getIntArray (TAG_4138); }

    public boolean hasTag4113 () { return contains (TAG_4113); }

    public boolean hasTag4124 () { return contains (TAG_4124); }

    /**
     * Works like getTag4112, but passes the int from getInt to Tag4113Value.fromCode.
     */
    public Tag4113Value getTag4113 () { return Tag4113Value.fromCode (getInt (TAG_4113)); }

    public boolean hasTag12298 () { return contains (TAG_12298); }

    public int[] getTag22542 () { return getIntArray (TAG_22542); }

    public int getTag6167 () { return getInt (TAG_6167); }

    public int[] getTag4277 () { return getIntArray (TAG_4277); }

    public int getTag12299 () { return getInt (TAG_12299); }

    public int getTag12298 () { return getInt (TAG_12298); }

    public String getTag2053_B () { return getString (TAG_2053_B); }

    public int getTag22547 () { return getInt (TAG_22547); }

    public boolean hasTag2060 () { return contains (TAG_2060); }

    /**
     * Reads one float through getFloat, unlike the array returned for 6168.
     */
    public float getTag6164 () { return getFloat (TAG_6164); }

    public int getTag8197 () { return getInt (TAG_8197); }

    public boolean hasTag6151 () { return contains (TAG_6151); }

    public String getTag2064 () { return getString (TAG_2064); }

    public boolean hasTag4137 () { return contains (TAG_4137); }

    public byte[] getTag50 () { return getBytes (TAG_50); }

    public boolean hasTag2064 () { return contains (TAG_2064); }

    public int getTag6148 () { return getInt (TAG_6148); }

    public int getTag8200 () { return getInt (TAG_8200); }

    public boolean hasTag2053_B () { return contains (TAG_2053_B); }

    public int getTag8199 () { return getInt (TAG_8199); }

    public boolean hasTag6160 () { return contains (TAG_6160); }

    public int getTag10247 () { return getInt (TAG_10247); }

    public boolean hasTag2070 () { return contains (TAG_2070); }

    public boolean hasTag6158 () { return contains (TAG_6158); }

    public boolean hasTag4270 () { return contains (TAG_4270); }

    public boolean hasTag12292 () { return contains (TAG_12292); }

    public boolean hasTag6155 () { return contains (TAG_6155); }

    public boolean hasTag6168 () { return contains (TAG_6168); }

    public int getTag6150 () { return getInt (TAG_6150); }

    public int getTag6155 () { return getInt (TAG_6155); }

    public String getTag2058 () { return getString (TAG_2058); }

    public String getTag2069 () { return getString (TAG_2069); }

    public boolean hasTag4265 () { return contains (TAG_4265); }

    public boolean hasTag8199 () { return contains (TAG_8199); }

    public boolean hasTag12299 () { return contains (TAG_12299); }

    public boolean hasTag2058 () { return contains (TAG_2058); }

    public boolean hasTag12290 () { return contains (TAG_12290); }

    public boolean hasTag8200 () { return contains (TAG_8200); }

    public boolean hasTag12291 () { return contains (TAG_12291); }

    public boolean hasTag22547 () { return contains (TAG_22547); }

    public byte[] getTag0 () { return getBytes (TAG_0); }

    public boolean hasTag1 () { return contains (TAG_1); }

    public String getTag2060 () { return getString (TAG_2060); }

    public boolean hasTag4138 () { return contains (TAG_4138); }

    /**
     * Like the other array getters in the 6147 to 6197 range, this hands back getIntArray's result
     * as it is.
     */
    public int[] getTag6197 () { return getIntArray (TAG_6197); }

    public int getTag4124 () { return getInt (TAG_4124); }

    public boolean hasTag10247 () { return contains (TAG_10247); }

    public boolean hasTag2061 () { return contains (TAG_2061); }

    public int[] getTag4137 () { return getIntArray (TAG_4137); }

    public int[] getTag4269 () { return getIntArray (TAG_4269); }

    public String getTag2071 () { return getString (TAG_2071); }

    public boolean hasTag4106 () { return contains (TAG_4106); }

    public int getTag12292 () { return getInt (TAG_12292); }

    public boolean hasTag4276 () { return contains (TAG_4276); }

    public boolean hasTag4141 () { return contains (TAG_4141); }

    public boolean hasTag6148 () { return contains (TAG_6148); }

    public boolean hasTag4145 () { return contains (TAG_4145); }

    public boolean hasTag2069 () { return contains (TAG_2069); }

    /**
     * Like getTag6164, this reads a single float through getFloat with no scaling or conversion.
     */
    public float getTag6151 () { return getFloat (TAG_6151); }
}
