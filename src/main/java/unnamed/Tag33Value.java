package unnamed;

import java.util.Arrays;

/**
 * Open enum of the code lists of a {@link MetadataTagDirectory} tag: each list stands for itself.
 */
public class Tag33Value extends CodedEnum {

    private Tag33Value(int[] codes, String name) {
        super(codes, name);
    }

    public static Tag33Value fromCodes(int[] codes) {
        return new Tag33Value(codes, Arrays.toString(codes));
    }
}
