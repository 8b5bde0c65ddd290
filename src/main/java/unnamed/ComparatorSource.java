package unnamed;

/**
 * Marks the constructor of {@link NaturalOrderComparator} that other classes may call; it is passed as {@code null}.
 */
final class ComparatorSource {

    private ComparatorSource() {
    }
}
