package unnamed;

/**
 * A function of a formula, as the table of functions by index holds it.
 */
public interface Combiner extends Function2 {
}
