package unnamed;

/** Checks the parameters of a least-squares problem, as given to a {@link ConfigBuilder}. */
public interface TerminationCondition {
}
