/*
 * Holds the second and third ColorBox given at construction and exposes them through static
 * getters that take the holder as argument.
 */
package unnamed;

public class ColorBoxTriple
{

    private final ColorBox third;
    private final ColorBox second;

    public static ColorBox getSecond(ColorBoxTriple triple){
        return triple.second;
    }

    public static ColorBox getThird(ColorBoxTriple triple){
        return triple.third;
    }

    public ColorBoxTriple(ColorBox first, ColorBox second, ColorBox third)
    {
        this.second = second;
        this.third = third;
    }
}
