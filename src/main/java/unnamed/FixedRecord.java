/*
 * Keeps a 128-byte record buffer, with typed field views at fixed offsets inside it. A name of up
 * to 31 UTF-16 characters sits at the start of the buffer, with its byte length stored at offset
 * 64. One constructor parses an existing record from a byte array and the other builds a blank
 * one. Linking a previous or parent record stores that record's mode into the stamp or index
 * field. writeTo emits the buffer as it stands, and subclasses supply checkState and onReset.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public abstract class FixedRecord implements Chainable, Stateful
{
  public static final int NONE = -1;
  private static final byte PAD_BYTE = 0;
  public static final byte FILL_BYTE = 0;
  public static final byte FLAG_ON = 1;
  /**
   * Equals the literal that isBelowLimit compares against.
   */
  private static final int MAX_LIMIT = 4096;
  private static final int MAX_NAME_LENGTH = 31;
  private static final int NAME_LENGTH_OFFSET = 64;
  private static final int ATTRIBUTES_OFFSET = 67;
  private static final int INDEX_OFFSET = 68;
  private static final int STAMP_OFFSET = 72;
  private static final int COUNTER_OFFSET = 76;
  private static final int HEADER_OFFSET = 80;
  private static final int EXTRA_OFFSET = 96;
  private static final int TIME_LOW_OFFSET = 100;
  private static final int TIME_HIGH_OFFSET = 104;
  private static final int SIZE_LOW_OFFSET = 108;
  private static final int SIZE_HIGH_OFFSET = 112;
  private static final int SIZE_OFFSET = 116;
  private static final int LIMIT_OFFSET = 120;
  /**
   * Every field view below is bound to this array, so setters change the bytes that writeTo emits.
   * Bytes 0 to 63 hold the name characters.
   */
  private byte[] buffer = new byte[128];
  private SubBlock header;
  private ByteField attributes;
  private ByteField flags;
  /**
   * Kept only in memory; other records copy it into their stamp or index field when they link to
   * this one.
   */
  private int mode;
  private BoundedShortValue nameLength;
  private IntField counter;
  private Chainable parent;
  private Chainable previous;
  private IntField stamp;
  private IntField index;
  private IntField extra;
  private String name;
  private IntField timeLow;
  private IntField timeHigh;
  private IntField sizeLow;
  private IntField sizeHigh;
  private IntField limit;
  private IntField size;
  
  public int getCounter()
  {
    return this.counter.getValue();
  }
  
  public abstract boolean checkState();
  
  public int getMode()
  {
    return this.mode;
  }
  
  public void setName(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // Names longer than 31 characters are cut, which leaves at least one zero slot after the name.
    int i = Math.min(arrayOfChar.length, 31);
    this.name = new String(arrayOfChar, 0, i);
    // the name occupies 32 two-byte slots; unused slots are zeroed
    short j = 0;
    int k = 0;
    for (k = 0; k < i; k++)
    {
      // The object is thrown away; only its effect on buffer at byte offset j matters.
      new BoundedShortValue(j, (short)arrayOfChar[k], this.buffer);
      j += 2;
    }
    while (k < 32)
    {
      new BoundedShortValue(j, (short)0, this.buffer);
      j += 2;
      k++;
    }
    // The stored length counts the characters plus one terminating slot, in bytes. For "abc", i is
    // 3 and the length is 8.
    this.nameLength.setAndWrite((short)((i + 1) * 2), this.buffer);
  }
  
  public FixedRecord(int paramInt, byte[] paramArrayOfByte, int paramInt1)
  {
    // Copies 128 bytes starting at paramInt1; a shorter source throws
    // ArrayIndexOutOfBoundsException.
    System.arraycopy(paramArrayOfByte, paramInt1, this.buffer, 0, 128);
    this.attributes = new ByteField(ATTRIBUTES_OFFSET, this.buffer);
    // The flags byte sits just before the attributes byte, at offset 66.
    this.flags = new ByteField(ATTRIBUTES_OFFSET - 1, this.buffer);
    this.nameLength = new BoundedShortValue(NAME_LENGTH_OFFSET, this.buffer);
    this.index = new IntField(INDEX_OFFSET, this.buffer);
    this.stamp = new IntField(STAMP_OFFSET, this.buffer);
    this.counter = new IntField(COUNTER_OFFSET, this.buffer);
    this.header = new SubBlock(this.buffer, HEADER_OFFSET);
    this.extra = new IntField(EXTRA_OFFSET, 0, this.buffer);
    this.timeLow = new IntField(TIME_LOW_OFFSET, this.buffer);
    this.timeHigh = new IntField(TIME_HIGH_OFFSET, this.buffer);
    this.sizeLow = new IntField(SIZE_LOW_OFFSET, this.buffer);
    this.sizeHigh = new IntField(SIZE_HIGH_OFFSET, this.buffer);
    this.size = new IntField(SIZE_OFFSET, this.buffer);
    this.limit = new IntField(LIMIT_OFFSET, this.buffer);
    this.mode = paramInt;
    // Reverses setName's length formula: a stored length of 8 gives 3 characters. A length of 0, 2
    // or 3 gives fewer than 1 and so an empty name.
    int i = this.nameLength.getValue() / 2 - 1;
    int j;
    if (i < 1)
    {
      this.name = "";
    }
    else
    {
      char[] arrayOfChar = new char[i];
      j = 0;
      for (int k = 0; k < i; k++)
      {
        arrayOfChar[k] = ((char)new BoundedShortValue(j, this.buffer).getValue());
        j += 2;
      }
      this.name = new String(arrayOfChar, 0, i);
    }
    // Links are not rebuilt from the bytes; stamp and index keep the values parsed from the buffer
    // while previous and parent stay null.
    this.previous = null;
    this.parent = null;
  }
  
  public void writeTo(OutputStream paramOutputStream) throws IOException
  {
    paramOutputStream.write(this.buffer);
  }
  
  public SubBlock getHeader()
  {
    return this.header;
  }
  
  public abstract void onReset();
  
  public void setFlags(byte paramByte)
  {
    this.flags.setValue(paramByte, this.buffer);
  }
  
  public int getLimit()
  {
    return this.limit.getValue();
  }
  
  public static boolean isBelowLimit(int paramInt)
  {
    // The check is strict, so a limit of exactly 4096 fails it.
    return paramInt < 4096;
  }
  
  public void setCounter(int paramInt)
  {
    this.counter.setValue(paramInt, this.buffer);
  }
  
  public void setMode(int paramInt)
  {
    this.mode = paramInt;
  }
  
  public static boolean isValidIndex(int paramInt)
  {
    // -1 is the NONE marker that setParent and setPrevious write when unlinked.
    return paramInt != -1;
  }
  
  public int getSize()
  {
    return this.size.getValue();
  }
  
  public int getIndex()
  {
    return this.index.getValue();
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public boolean hasChildArray()
  {
    return true;
  }
  
  /**
   * Builds five display strings: name, flags, attributes, the 64-bit time and the 64-bit size.
   */
  public Object[] getChildArray()
  {
    Object[] arrayOfObject = new Object[5];
    arrayOfObject[0] = (RecordStrings.decode("") + getName() + "");
    arrayOfObject[1] = (FieldStrings.decode("") + this.flags.getValue());
    arrayOfObject[2] = (RecordStrings.decode("") + this.attributes.getValue());
    long l = this.timeHigh.getValue();
    l <<= 32;
    // The low half is masked so that its sign bit is not extended. A high half of 1 and a low half
    // of -1 give 4294967296 + 4294967295 = 8589934591.
    l += (this.timeLow.getValue() & 0xFFFFFFFFL);
    arrayOfObject[3] = (FieldStrings.decode("") + l);
    l = this.sizeHigh.getValue();
    l <<= 32;
    l += (this.sizeLow.getValue() & 0xFFFFFFFFL);
    arrayOfObject[4] = (RecordStrings.decode("") + l);
    return arrayOfObject;
  }
  
  public void setSize(int paramInt)
  {
    this.size.setValue(paramInt, this.buffer);
  }
  
  public FixedRecord()
  {
    // A new record starts from all-zero bytes. It then gets -1 in index, stamp and counter, an
    // empty name with a stored length of 2, and -1 for mode, stamp and index from the unlinked
    // setters.
    Arrays.fill(this.buffer, PAD_BYTE);
    this.nameLength = new BoundedShortValue(NAME_LENGTH_OFFSET);
    this.attributes = new ByteField(ATTRIBUTES_OFFSET);
    this.flags = new ByteField(ATTRIBUTES_OFFSET - 1);
    this.index = new IntField(INDEX_OFFSET, -1, this.buffer);
    this.stamp = new IntField(STAMP_OFFSET, -1, this.buffer);
    this.counter = new IntField(COUNTER_OFFSET, -1, this.buffer);
    this.header = new SubBlock(this.buffer, HEADER_OFFSET);
    this.extra = new IntField(EXTRA_OFFSET, 0, this.buffer);
    this.timeLow = new IntField(TIME_LOW_OFFSET, 0, this.buffer);
    this.timeHigh = new IntField(TIME_HIGH_OFFSET, 0, this.buffer);
    this.sizeLow = new IntField(SIZE_LOW_OFFSET, 0, this.buffer);
    this.sizeHigh = new IntField(SIZE_HIGH_OFFSET, 0, this.buffer);
    this.size = new IntField(SIZE_OFFSET);
    this.limit = new IntField(LIMIT_OFFSET, 0, this.buffer);
    this.mode = -1;
    setName("");
    setPrevious(null);
    setParent(null);
  }
  
  public void setAttributes(byte paramByte)
  {
    this.attributes.setValue(paramByte, this.buffer);
  }
  
  public Chainable getPrevious()
  {
    return this.previous;
  }
  
  public void setLimit(int paramInt)
  {
    this.limit.setValue(paramInt, this.buffer);
  }
  
  public int getStamp()
  {
    return this.stamp.getValue();
  }
  
  public boolean isWithinLimit()
  {
    return isBelowLimit(this.limit.getValue());
  }
  
  public Iterator childIterator()
  {
    // Always empty, even though hasChildArray returns true.
    return Collections.EMPTY_LIST.iterator();
  }
  
  public void setHeader(SubBlock paramSubBlock)
  {
    this.header = paramSubBlock;
    if (paramSubBlock == null) {
      // Zeroes the 16 header bytes at offsets 80 to 95, ending where the extra field begins.
      Arrays.fill(this.buffer, HEADER_OFFSET, HEADER_OFFSET + 4 * 4, PAD_BYTE);
    } else {
      paramSubBlock.storeTo(this.buffer, HEADER_OFFSET);
    }
  }
  
  public String getLabel()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(FieldStrings.decode("")).append(getName()).append("");
    return localStringBuffer.toString();
  }
  
  public void setPrevious(Chainable paramChainable)
  {
    this.previous = paramChainable;
    // The argument must be a FixedRecord, or the cast throws. Its mode is copied at this moment,
    // so a later setMode on it does not update this stamp.
    this.stamp.setValue(paramChainable == null ? -1 : ((FixedRecord)paramChainable).getMode(), this.buffer);
  }
  
  public void setParent(Chainable paramChainable)
  {
    this.parent = paramChainable;
    // Same rule as setPrevious, applied to the index field: null stores -1, and otherwise the
    // parent's current mode is stored.
    this.index.setValue(paramChainable == null ? -1 : ((FixedRecord)paramChainable).getMode(), this.buffer);
  }
  
  public Chainable getParent()
  {
    return this.parent;
  }
}
