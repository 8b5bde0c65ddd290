package unnamed;

import java.util.Arrays;

/**
 * Open enum of the code lists of a {@link MetadataTagDirectory} tag: each list stands for itself.
 */
public class Tag9Kind extends CodedEnum {

    private Tag9Kind(int[] codes, String name) {
        super(codes, name);
    }

    public static Tag9Kind fromCodes(int[] codes) {
        return new Tag9Kind(codes, Arrays.toString(codes));
    }
}
