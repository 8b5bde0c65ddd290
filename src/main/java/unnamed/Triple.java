/*
 * Holds three doubles in final public fields; xorString just casts its argument to String, so a
 * non-String throws ClassCastException.
 */
package unnamed;

public class Triple {
    public final double first;
    public final double second;
    public final double third;

    public Triple(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static String xorString(Object s) {
        return (String) s;
    }
}
