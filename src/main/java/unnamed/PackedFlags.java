/*
 * Packs three bit fields into two ints: a six-bit field in the first word (mask 0xFC00) and two
 * seven-bit fields in the second (masks 0x3F80 and 0x7F). Each accessor goes through one shared
 * BitField mask. Each setter passes the current word to mergeShifted, so the new word is built
 * from the old one. writeTo and the BitDecoder constructor move both words in the same order.
 */
package unnamed;

public final class PackedFlags implements Cloneable {
    // Bits 10-15 of the first word
    private static final BitField HIGH_BITS = IntInstanceCache.getInstance (0x0000FC00);

    public static final short TYPE_0 = 0;

    public static final short TYPE_1 = 1;

    public static final short TYPE_2 = 2;

    public static final short TYPE_3 = 3;

    public static final short TYPE_4 = 4;

    public static final short TYPE_5 = 5;

    public static final short TYPE_6 = 6;

    public static final short TYPE_7 = 7;

    public static final short TYPE_8 = 8;

    public static final short TYPE_9 = 9;

    public static final short TYPE_10 = 10;

    public static final short TYPE_11 = 11;

    public static final short TYPE_12 = 12;

    public static final short TYPE_13 = 13;

    public static final short TYPE_14 = 14;

    public static final short TYPE_15 = 15;

    public static final short TYPE_16 = 16;

    public static final short TYPE_17 = 17;

    public static final short TYPE_18 = 18;

    // Bits 7-13 of the second word
    private static final BitField MIDDLE_BITS = IntInstanceCache.getInstance (0x00003F80);

    // Bits 0-6 of the second word
    private static final BitField LOW_BITS = IntInstanceCache.getInstance (0x0000007F);

    private int firstWord;

    /**
     * The middle and low fields share this word; their masks 0x3F80 and 0x7F do not overlap, so
     * each field has its own bits.
     */
    private int secondWord;

    public int getHighBits () { return HIGH_BITS.extractShifted (firstWord); }

    public PackedFlags () {
	    firstWord = 0;
    	secondWord = 0;
	}

    /**
     * The first word is written before the second, and the decoding constructor reads them in that
     * same order; changing either side breaks the round trip.
     */
    public void writeTo (DataWriter out) {
	    out.writeInt (firstWord);
    	out.writeInt (secondWord);
	}

    public void setHighBits (int highBits) { firstWord = HIGH_BITS.mergeShifted (firstWord, highBits); }

    @Override
    public Object clone () {
	    // Copies through a fresh instance rather than super.clone(), so no
	    // CloneNotSupportedException can arise, and both words are primitives, so the copy shares
	    // no state.
	    PackedFlags result = new PackedFlags ();

	    result.firstWord = firstWord;
	    result.secondWord = secondWord;

	    return result;
	}

    public void setMiddleBits (int middleBits) { secondWord = MIDDLE_BITS.mergeShifted (secondWord, middleBits); }

    public int getLowBits () { return LOW_BITS.extractShifted (secondWord); }

    public void setLowBits (int lowBits) { secondWord = LOW_BITS.mergeShifted (secondWord, lowBits); }

    public PackedFlags (BitDecoder in) {
	    firstWord = in.readInt ();
    	secondWord = in.readInt ();
	}

    @Override
    public String toString () {
	    StringBuffer result = new StringBuffer ();

    	result.append (de.schlichtherle.xml.nul.j (""));
     // Fields print as bare hexadecimal in high, low, middle order; a high field of 42, for
     // example, prints as 2a.
     result.append (ParameterizedModel.decode ("")).append (Integer.toHexString (getHighBits ())).append ("\n");
	    result.append (de.schlichtherle.xml.nul.j ("")).append (Integer.toHexString (getLowBits ())).append ("\n");
     result.append (ParameterizedModel.decode ("")).append (Integer.toHexString (getMiddleBits ())).append ("\n");
    	result.append (de.schlichtherle.xml.nul.j (""));

	    return result.toString ();
	}

    public int getMiddleBits () { return MIDDLE_BITS.extractShifted (secondWord); }
}
