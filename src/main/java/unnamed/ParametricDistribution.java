package unnamed;

public class ParametricDistribution extends AbstractSampler {
    /** The bound that the parameters must exceed. */
    private static final Integer DEFAULT_BOUND = 0;

    /** Serializable version identifier. */
    private static final long serialVersionUID = -7824848630829852237L;


    /**
     *
     * @param id locale name.
     * @param parameters parameters
     */
    public ParametricDistribution(LocalizedName id, Number parameters) {
        super(id, parameters, DEFAULT_BOUND, false);
    }

    /**
     * @param parameters parameters
     */
    public ParametricDistribution(Number parameters) {
        super(parameters, DEFAULT_BOUND, false);
    }
}
