package unnamed;

/**
 * Something whose score can be computed.
 */
public interface Scorable {
    /**
     * @return the score
     */
    double computeValue();
}
