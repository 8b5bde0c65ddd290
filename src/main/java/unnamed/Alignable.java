package unnamed;

/**
 * A formula token that controls evaluation: a jump of an IF or CHOOSE, a skip, or a marker of a volatile formula.
 */
public interface Alignable {

    boolean isPlaceholder();

    boolean isChoose();

    int[] getJumpTable();

    int getDefaultOffset();

    boolean isConditional();

    int getJumpOffset();

    boolean isSkip();
}
