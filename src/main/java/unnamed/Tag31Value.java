package unnamed;

import java.util.Arrays;

/**
 * Open enum of the code lists of a {@link MetadataTagDirectory} tag: each list stands for itself.
 */
public class Tag31Value extends CodedEnum {

    private Tag31Value(int[] codes, String name) {
        super(codes, name);
    }

    public static Tag31Value fromCodes(int[] codes) {
        return new Tag31Value(codes, Arrays.toString(codes));
    }
}
