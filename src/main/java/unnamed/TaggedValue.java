package unnamed;

/**
 * A field that carries an int value next to its flags.
 */
public class TaggedValue
        extends
            FlaggedLengthField {
    public int   bValue;

    /**
     * Creates a new instance.
     *
     * @param tag the field tag
     * @param flagged whether the contents are flagged
     * @param extended whether the contents are extended
     * @param bValue the carried value
     */
    public TaggedValue(final short tag, final boolean flagged,
            final boolean extended, int bValue) {
        super(tag, flagged, extended);
        this.bValue = bValue;
    }


    /**
     * Getter for property b.
     * @return Value of property b.
     */
    public int getB() {
        return bValue;
    }

    /** Reads nothing; always returns 0. */
    @Override
    public int readBody(byte [] data, int offset) {
        return 0;
    }

    /**
     * Writes the flags followed by the value at the given offset.
     * @return the number of bytes written
     */
    @Override
    public int writeBody(byte [] data, int offset)
    {
        ByteReader2.writeShort(data,offset,getRawFlags());
        ByteReader2.writeInt(data,offset+2, bValue);
        return 2 + 2 + 2;
    }



   /** Compares the value and the flags with those of another instance. */
   @Override
   public boolean equals(Object other)
   {
      if (this == other)
        {
           return true;
        }

      if (!(other instanceof TaggedValue))
           return false;
      TaggedValue obj = (TaggedValue)other;
      if (!(this.bValue == obj.bValue))
        return false;
      if (!(this.getRawFlags() == obj.getRawFlags()))
        return false;
      return true;
   }



   @Override
   public String toString()
   {
     return ByteStringConverter.decode("")+ getLength()+CoefficientBuffer.unscrambleString("") +NumberText.formatShort(getRawFlags()) +
            ByteStringConverter.decode("")+CodeRegistry.getText(getLength())+CoefficientBuffer.unscrambleString("")+isExtended()+ByteStringConverter.decode("")+isFlagged()+
            CoefficientBuffer.unscrambleString("") + bValue +ByteStringConverter.decode("")+ NumberText.formatInt(bValue)+
            CoefficientBuffer.unscrambleString("");
   }

   @Override
   public int hashCode()
   {
      return bValue;
   }

   public TaggedValue(final short length_name, final int bValue)
   {
      super(length_name);
      this.bValue = bValue;
   }

}
