package unnamed;

public class DefaultInstanceHolder {

    private static final DefaultInstance INSTANCE = new DefaultInstance (null);

    public static DefaultInstance getInstance () {
        return DefaultInstanceHolder.INSTANCE;
    }

    private DefaultInstanceHolder () {
        // empty body
    }
}
