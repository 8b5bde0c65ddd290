/*
 * Holds a record body either as raw bytes collected in a ByteChunks buffer or as a list of child
 * Box objects parsed from those bytes. The reader constructor stores the body unparsed unless the
 * class-load flag rawMode is set; in that case it parses the remaining bytes into children at
 * once. reparse and reloadData parse the stored bytes later. Length and writeTo use the raw bytes
 * only while there are no children, and otherwise sum the children behind a 4-byte header of type
 * code and body length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CompositeBox extends Event
{
    private List<Box> children = new ArrayList<Box>();
    /**
     * Read once in the static block below and shared by every instance, this flag decides how the
     * reader constructor treats its input.
     */
    private static boolean rawMode = false;

    static {
        // The flag is true when the system property named by the key is set at all, whatever its
        // value. A SecurityException leaves it false.
        try {
            String key = StringNumber.decodeString("");
            rawMode = System.getProperty(key) != null;
        }
        catch (SecurityException exc) {
            // Ignore
        }
    }

    private ByteChunks data = new ByteChunks();

    /**
     * Replaces all stored chunks with this one array, whereas addData and appendData add a chunk
     * after the existing ones.
     */
    public void setData(byte[] d) {
        data.clear();
        data.add(d);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        String nl = System.getProperty(SuffixDecoder.decode(""));
        sb.append('[' + getName() + ']' + nl);
        // A box without children gets one fixed line in place of a child list.
        if (children.size() == 0) {
            sb.append(StringNumber.decodeString("") + nl);
        }
        for (Iterator localIterator = children.iterator();
             localIterator.hasNext();)
        {
            Box child = (Box)localIterator.next();
            sb.append(child.toString());
        }
        sb.append(SuffixDecoder.decode("") + getName() + ']' + nl);
        return sb.toString();
    }

    public abstract String getName();

    /** A copy of this record, with its own copy of the data. */
    public abstract CompositeBox copy();

    public CompositeBox()
    {
    }
    
    /**
     * Joins all chunks into one array in the order they were added.
     */
    public byte[] getData() {
        return data.concatenate();
    }
    
    public void appendData(CompositeBox other) {
        data.add(other.getData());
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * Searches direct children only, in list order, and returns the first ContainerBox, or null if
     * there is none.
     */
    public ContainerBox findBinaryBox()
    {
        for (Iterator localIterator = children.iterator();
             localIterator.hasNext();)
        {
            Box child = (Box)localIterator.next();
            if ((child instanceof ContainerBox)) {
                return (ContainerBox)child;
            }
        }
        return null;
    }
    
    public Box getChild(int index)
    {
        return children.get(index);
    }
    
    public List<Box> getChildren()
    {
        return this.children;
    }

    public void addChild(int index, Box newChild)
    {
        this.children.add(index, newChild);
    }

    @Override
    public int getLength()
    {
        byte[] data = getData();
        // With no children the size is the stored bytes plus the 4-byte header, so 10 bytes give
        // 14. Once any child exists, the stored bytes are ignored.
        if (children.size() == 0 && data != null) {
            return data.length + 4;
        }
        int length = 4;
        for (Iterator localIterator = children.iterator();
                localIterator.hasNext();)
        {
            Box child = (Box)localIterator.next();
            length += child.getSize();
        }
        return length;
    }

    public boolean addChild(Box newChild)
    {
        return children.add(newChild);
    }

    /**
     * Checks every box in the given list before descending, then searches each child's subtree in
     * list order, so a match at this level wins over a nested one.
     */
    private Box findChild(short id, List<Box> box)
    {
        for (Iterator localIterator1 = box.iterator();
             localIterator1.hasNext();)
        {
            Box child = (Box)localIterator1.next();
            if (child.getTypeId() == id) {
                return child;
            }
        }
        for (Iterator localIterator2 = box.iterator();
             localIterator2.hasNext();)
        {
            Box child = (Box)localIterator2.next();
            Box res;
            if ((!child.getChildren().isEmpty()) &&
                    ((res = findChild(id, child.getChildren())) != null)) {
                return res;
            }
        }
        return null;
    }

    public void addData(byte[] data)
    {
        this.data.add(data);
    }

    @Override
    public abstract short getTypeCode();

    public void reparse()
    {
        // Parsed children are appended to the current list, so any children already present stay.
        // Call clearChildren first if the list should hold only the parsed ones.
        byte[] data = getData();
        parseChildren(0, data.length, data);
    }

    @Override
    public int writeTo(int offset, byte[] buffer)
    {
        ByteReader2.writeShort(buffer, 0 + offset, getTypeCode());
        // The length field is the body size without the header, cast to short, so body sizes above
        // 32767 wrap.
        ByteReader2.writeShort(buffer, 2 + offset, 
                (short)(getLength() - 4));

        byte[] data = getData();
        // The buffer needs room for getLength() bytes from offset. With no children, the stored
        // bytes follow the header directly.
        if ((children.size() == 0) && (data != null)) {
            ByteReader2.writeShort(buffer, 0 + offset, getTypeCode());
            ByteReader2.writeShort(buffer, 2 + offset, 
                    (short)(getLength() - 4));
            System.arraycopy(data, 0, buffer, 4 + offset, data.length);
            return data.length + 4;
        }
        ByteReader2.writeShort(buffer, 0 + offset, getTypeCode());
        ByteReader2.writeShort(buffer, 2 + offset, 
                (short)(getLength() - 4));
        int len = 4;

        Iterator localIterator = children.iterator();
        while (localIterator.hasNext())
        {
            Box child = (Box)localIterator.next();
            // Each child writes at the running position and returns its byte count, which moves
            // the next child along.
            len += child.writeTo(offset + len, buffer, new WriteContext());
        }
        return getLength();
    }
    
    public void reloadData()
    {
        byte[] data = getData();
        parseChildren(0, data.length, data);
    }

    public Box findChild(short id)
    {
        return findChild(id, getChildren());
    }

    private void parseChildren(int offset, int size, byte[] data)
    {
        BytesDecoder rs = new RecordFactory();

        for (int i = offset; i < offset + size;) {
            Box child = rs.decode(data, i);
            // The decoder picks the box type at position i, and parse returns how many bytes it
            // consumed. That count must be positive for the loop to move forward.
            int length = child.parse(data, i, rs);
            children.add(child);
            i += length;
        }
    }

    public void clearChildren()
    {
        children.clear();
    }

    public CompositeBox(RecordReader reader)
    {
        // Without rawMode the body is kept as raw bytes for later parsing. With it, the reader's
        // remaining bytes are parsed into children right away.
        if (!rawMode)
        {
            byte[] contents = reader.readBody();
            data.add(contents);
            
        } else {
            byte[] contents = reader.readRemaining();
            parseChildren(0, contents.length, contents);
        }
    }
}
