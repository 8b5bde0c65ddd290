package unnamed;

/**
 * An illegal argument whose number is given to the message pattern.
 */
public class MessagePatternException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    public MessagePatternException(LocalizedName pattern, Number wrong) {
        super(pattern, wrong);
    }
}
