package unnamed;

public final class FlagFilter2 implements ValidityRule {
    public boolean accepts(Checkable checkable) {
        return checkable.isFlagged();
    }
}
