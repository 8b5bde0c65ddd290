package unnamed;

/**
 * Works on one set of parameters that a {@link BatchTask} hands over.
 */
public interface ParameterProcessor {
    void process(ProcessingContext context, double[] parameters);
}
