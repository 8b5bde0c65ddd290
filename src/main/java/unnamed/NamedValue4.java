package unnamed;

public class NamedValue4
{
    public void setName(String name)
    {
        this.name = name;
    }
    
    @Override
    public String toString()
    {
        return this.name;
    }
    
    public NamedValue4(String name, long timestamp)
    {
        this.timestamp = 0;
        this.timestamp = timestamp;
        
        this.name = name;
    }
    
    public String getName()
    {
        return this.name;
    }
    
    /**
     * Created once per instance and returned as the same object by getCache, so every caller
     * shares its state.
     */
    private final RollingAverage cache =
        new RollingAverage(50);
    
    public NamedValue4 create(String name, long timestamp)
    {
        return new NamedValue4(name, timestamp);
    }
    
    private long timestamp;
    
    public RollingAverage getCache()
    {
        return this.cache;
    }
    
    private String name;
    
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
    
    public long getTimestamp()
    {
        return this.timestamp;
    }
    
    // Walks the string from the end, alternating between two XOR masks.
    public static String xorDecodeString(Object ref)
    {
        // A non-String argument fails this cast; null passes it and fails at length().
        String s = (String) ref;
        int len = s.length();
        char[] res = new char[len];
        
        int mask1 = (4 << 3) ^ 3;
        int mask2 = ((3 ^ 5) << 4) ^ (3 << 1);
        
        // Each round handles two characters, the right one with mask2 and the left one with mask1,
        // so for length 3 indexes 2 and 0 get mask2 and index 1 gets mask1.
        for (int i = len - 1; i >= 0; --i)
        {
            res[i] = (char) 
                (((s.charAt(i) ^ mask2) & 0xFFFF));
            i--;
            
            if (i >= 0)
            {
                res[i] = (char)
                    ((s.charAt(i) ^ mask1) & 0xFFFF);
            } else
            {
                break;
            }
        }
        
        return new String(res);
    }
}
