/*
 * Reads count property-style entries from a byte array in two passes. The first pass reads a
 * six-byte header per entry, a two-byte id and a four-byte value, and picks the entry class from
 * the id's low 14 bits and its top bit. The second pass fills the data of complex entries in entry
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryListParser
{
    public List<FlaggedLengthField> parseEntries(byte[] data, int offset, short count)
    {
        ArrayList entries = new ArrayList();
        int position = offset;
        for (int i = 0; i < count; i++)
        {
            short id = ByteReader2.readShort(data, position);
            int value = ByteReader2.readInt(data, position + 2);
            
            // Example: id 0x8105 gives number 0x105 and complex true; bit 15 makes the short
            // negative, so the sign-extended mask test sees it.
            short number = (short)(id & 0x3FFF);
            
            boolean complex = (id & 0xFFFF8000) != 0;
            boolean marked = (id & 0x4000) != 0;
            
            byte flag = CodeRegistry.getFlag(number);
            // Flags 1, 2 and 3 choose the class whatever the complex bit says; only the remaining
            // ids fall through to the complex test.
            if (flag == 1)
            {
                entries.add(new BooleanAttribute(id, value));
            }
            else if (flag == 2)
            {
                entries.add(new PackedBitsValue(id, value));
            }
            else if (flag == 3)
            {
                entries.add(new PathAttribute(id, value));
            }
            else if (!complex)
            {
                entries.add(new TaggedValue(id, value));
            }
            else if (flag == 5)
            {
                entries.add(new ArrayAttribute(id, allocateData(value, data)));
            }
            else
            {
                entries.add(new BinaryAttribute(id, allocateData(value, data)));
            }
            position += 6;
        }
        // Data of complex entries follows all the six-byte headers
        for (Object entry : entries) {
            if ((entry instanceof BinaryAttribute)) {
                if ((entry instanceof ArrayAttribute))
                {
                    ArrayAttribute arrayAttribute = (ArrayAttribute)entry;
                    
                    // Array entries parse their own data and report how many bytes they consumed;
                    // other binary entries copy exactly their buffer length.
                    int consumed = arrayAttribute.readData(data, position);
                    position += consumed;
                }
                else
                {
                    BinaryAttribute binaryAttribute = (BinaryAttribute)entry;
                    byte[] bytes = binaryAttribute.getData();
                    
                    System.arraycopy(data, position, bytes, 0, bytes.length);
                    position += bytes.length;
                }
            }
        }
        return entries;
    }
    
    private static byte[] allocateData(int length, byte[] data)
    {
        // A declared length below zero or above the input's total size throws before any buffer is
        // allocated.
        if (length < 0 || length > data.length) {
            throw new IllegalArgumentException("Complex entry length " + length + " out of range");
        }
        return new byte[length];
    }
}
