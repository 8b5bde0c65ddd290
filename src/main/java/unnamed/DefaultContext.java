package unnamed;

/**
 * The random source that the distributions use unless one is given: the JDK's generator, seeded
 * by the clock or by the seed given.
 */
public class DefaultContext extends DefaultRandomSource {

    private static final long serialVersionUID = 1L;

    public DefaultContext() {
    }

    public DefaultContext(long seed) {
        setSeed(seed);
    }
}
