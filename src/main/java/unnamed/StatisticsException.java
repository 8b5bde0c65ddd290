package unnamed;

/**
 * Thrown where a statistic may not be changed in the state it is in, as where the statistic
 * used for a summary is replaced after values were added.
 */
public class StatisticsException extends IllegalStateException {

    private static final long serialVersionUID = 1L;

    public StatisticsException(String message) {
        super(message);
    }
}
