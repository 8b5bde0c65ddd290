package unnamed;

/**
 * A value met while evaluating a formula: a number, a text, a boolean, an error,
 * a blank, a reference or an area.
 */
public interface Value {
}
