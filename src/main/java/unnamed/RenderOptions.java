package unnamed;

/**
 * A defined name of a workbook, as a formula evaluator sees it.
 */
public interface RenderOptions {

    /** @return whether the name is that of a function */
    boolean isEnabled();

    /** @return whether the name has a formula */
    boolean isVisible();

    String getName();

    /** @return the token of its formula */
    Node2 getLayers();

    /** @return the token that refers to this name */
    NameToken getNameToken();
}
