package unnamed;

/**
 * Open enum of the codes of a {@link TagDirectory} tag: each code stands for itself.
 */
public class FilterType extends CodedEnum {

    private FilterType(int code, String name) {
        super(code, name);
    }

    public static FilterType of(int code) {
        return new FilterType(code, String.valueOf(code));
    }
}
