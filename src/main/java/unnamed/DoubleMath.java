package unnamed;

/**
 * The elementary functions of MathUtils, under the name that some maths classes call them by.
 */
public final class DoubleMath extends MathUtils {

    private DoubleMath() {
    }
}
