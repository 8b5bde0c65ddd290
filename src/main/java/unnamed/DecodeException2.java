package unnamed;

public final class DecodeException2 extends Exception {

    /**
     * Creates a new instance.
     *
     * @param message Exception message.
     */
    public DecodeException2(String message) {
        super(message);
    }
}
