/*
 * Codec that hands out one fixed TypeAdapter for exactly two raw classes: resolve compares the
 * requested token's raw type against firstType and secondType and returns result on a match,
 * otherwise null.
 */
package unnamed;

public class ClassPairMatcher implements Codec {

    @Override
    public String toString() {
        return Pattern2.unmaskString("") + secondType.getName() + "" + this.firstType.getName() + ParsedPath.unmaskString("") + this.result + Pattern2.unmaskString("");
    }

    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter result;

    public ClassPairMatcher(Class firstType, Class secondType, TypeAdapter result) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.result = result;
    }

    @Override
    public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> typeKey) {
        Class rawType = typeKey.getRawType();
        // Identity comparison, so a subclass of either class does not match and gets null.
        return (TypeAdapter<T>)(rawType != this.firstType && rawType != this.secondType ? null : this.result);
    }
}
