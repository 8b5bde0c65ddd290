package unnamed;

import java.util.Random;

/**
 * The random generator that the genetic operators share.
 */
public class RandomProvider extends Random {

    private static final long serialVersionUID = 1L;

    private static RandomProvider random = new RandomProvider();

    /**
     * @return the shared random generator
     */
    public static synchronized RandomProvider getRandom() {
        return random;
    }
}
