package unnamed;

public class ClassPairMatcher implements Codec {

    @Override
    public String toString() {
        return Pattern2.unmaskString("") + secondType.getName() + "" + this.firstType.getName() + ParsedPath.unmaskString("") + this.result + Pattern2.unmaskString("");
    }

    public final Class firstType;
    public final Class secondType;
    public final ValueAdapter result;

    public ClassPairMatcher(Class firstType, Class secondType, ValueAdapter result) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.result = result;
    }

    @Override
    public <T> ValueAdapter<T> resolve(LookupContext context, TypeKey<T> typeKey) {
        Class rawType = typeKey.rawType();
        return (ValueAdapter<T>)(rawType != this.firstType && rawType != this.secondType ? null : this.result);
    }
}
