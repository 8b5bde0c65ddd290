package unnamed;

/**
 * Open enum of the codes of a {@link TagDirectory} tag: each code stands for itself.
 */
public class AlphaMode extends CodedEnum {

    private AlphaMode(int code, String name) {
        super(code, name);
    }

    public static AlphaMode of(int code) {
        return new AlphaMode(code, String.valueOf(code));
    }
}
