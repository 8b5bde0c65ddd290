package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public
class ByteChunkList
extends IndexHolder
{
    public ByteChunkList(int segment, ArrayList chunks)
    {
        super(segment);
        
        this.chunks = chunks;
    }
    
    public byte[] toByteArray()
        throws IOException
    {
        return this.toByteArrayDelimited(false);
    }
    
    public byte[] toByteArrayDelimited(final boolean delimit)
    throws IOException
    {
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        
        for (int i = 0; i < this.chunks.size(); i++)
        {
            // Every element must be a byte[]; anything else fails this cast with
            // ClassCastException.
            byte[] chunk = (byte[]) this.chunks.get(i);
            
            // Every chunk after the first is preceded by a single length byte.
            if (delimit && (i > 0))
            {
                // write(int) keeps only the low eight bits, so a 300-byte chunk gets the prefix
                // 44.
                ba.write(chunk.length);
            }
            
            ba.write(chunk);
        }
        
        return ba.toByteArray();
    }
    
    public final ArrayList chunks;
}
