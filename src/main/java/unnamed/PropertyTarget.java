package unnamed;

/** What a {@link MergedPropertyAccessor} is made for: it holds it as its target. */
public interface PropertyTarget {
}
