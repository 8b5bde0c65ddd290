package unnamed;

/**
 * The rational value of a tag of a {@link BaseProfile} (e.g. the RATIONAL tags of {@link TiffTags}):
 * a {@link Fraction} of a numerator and a denominator.
 */
public class StringUtil extends Fraction {

    public StringUtil(int numerator, int denominator) {
        super(numerator, denominator);
    }
}
