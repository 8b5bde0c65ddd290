package unnamed;

/**
 * A link: its label and its kind.
 */
public interface HandlerBase {

    String getLabel();

    int getKind();
}
