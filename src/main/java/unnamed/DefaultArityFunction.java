package unnamed;

public class DefaultArityFunction
extends PixelFiller
{
    public int sample(int[][][] input, int x, int y, DebugDump debug_dump)
    {
        return 0;
    }
    
    public int getBandCount()
    {
        return 1;
    }
}
