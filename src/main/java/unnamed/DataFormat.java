package unnamed;

/**
 * Open enum of the codes of a {@link TagDirectory} tag: each code stands for itself.
 */
public class DataFormat extends CodedEnum {

    private DataFormat(int code, String name) {
        super(code, name);
    }

    public static DataFormat of(int code) {
        return new DataFormat(code, String.valueOf(code));
    }
}
