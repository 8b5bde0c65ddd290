/*
 * Its one method casts the argument to String; null passes through.
 */
package unnamed;

public class DiscreteAlphaIndexColorModel {
    public static String j(Object s) {
        return (String) s;
    }
}
