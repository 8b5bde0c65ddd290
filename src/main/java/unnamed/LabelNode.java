/*
 * A mutable node with public links to a next node and a parent, a label and several integer
 * fields; toString returns the label, so it is null until a label is set. decodeText XORs
 * characters from the end backwards with two alternating fixed keys. create returns a new empty
 * node whatever its argument.
 */
package unnamed;

public class LabelNode {
    public LabelNode next;
    public LabelNode parent;
    public int depth;
    public String label;
    public int value;
    public int index;
    public int count;
    public int height;
    
    public static String decodeText(Object encoded)
    {
        String str1 = (String)encoded;
        int reserved = 4 << 4 ^ (2 ^ 5) << 1;
        int length = str1.length();
        char[] chars = new char[length];
        int secondKey = 5 << 4 ^ 3 << 1;
        int m = length - 1;
        int firstKey = 2 << 3 ^ 1;
        while (m >= 0)
        {
            chars[m] = (char)(str1.charAt(m) ^ firstKey);
            m--;
            if (m < 0)
                break;
            chars[m] = (char)(str1.charAt(m) ^ secondKey);
            m--;
        }
        return new String(chars);
    }
    
    public static final LabelNode create(int paramInt)
    {
        switch (paramInt)
        {
        default:
        	
        }
        return new LabelNode();
    }
    
    @Override
    public String toString()
    {
        return this.label;
    }
}
