/*
 * Accepts exactly those instructions that are TypeCode4 instances; null never matches.
 */
package unnamed;

public final class TypeMatchFilter extends ColorTransform {

    @Override
    public boolean matches(Value instruction) {
        return instruction instanceof TypeCode4;
    }
}
