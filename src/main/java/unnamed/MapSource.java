package unnamed;

/** What a {@link ConcurrentMapFactory} is made for: it holds it as its delegate. */
public interface MapSource {
}
