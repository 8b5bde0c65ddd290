package unnamed;

/**
 * Strongly typed pair of integers.
 */
public final class IntPair2{
    private final int first;
    private final int second;

    public IntPair2(int first, int second){
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj){
        assert (obj instanceof IntPair2) : ErrorStrings.format("");
        IntPair2 pair = (IntPair2) obj;
        return this.first == pair.first && this.second == pair.second;
    }

    @Override
    public int hashCode(){
        return this.first + 17 * this.second;
    }

    /**
     * Returns the second element.
     */
    public int second(){
        return this.second;
    }

    /**
     * Returns the low 16 bits of the first element.
     */
    public int first(){
        return this.first & 0xFFFF;
    }
    public IntPair2(int r, int g, int b, int a){
        this.first = pack(r, g, a);
        this.second = b;
    }

    /**
     * Packs the low 8 bits of {@code r} and {@code g} into the top two bytes
     * and the low 16 bits of {@code b} below them.
     */
    public static int pack(int r, int g, int b){
        return ((r & 0xFF) << 24) +
                ((g & 0xFF) << 16) +
                ((b & 0xFFFF) << 0);
    }
}
