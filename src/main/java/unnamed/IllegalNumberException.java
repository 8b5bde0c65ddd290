package unnamed;

/**
 * An argument whose number is illegal; the number is the first argument of the message.
 */
public class IllegalNumberException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    private final Number argument;

    public IllegalNumberException(LocalizedName pattern, Number wrong, Object... args) {
        super(pattern, prepend(wrong, args));
        this.argument = wrong;
    }

    private static Object[] prepend(Number wrong, Object[] args) {
        Object[] all = new Object[args.length + 1];
        all[0] = wrong;
        System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    public Number getArgument() {
        return argument;
    }
}
