package unnamed;

/**
 * What a {@link BatchTask} hands to its {@link ParameterProcessor} with each set of parameters.
 */
public interface ProcessingContext {
}
