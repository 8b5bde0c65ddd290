package unnamed;

/**
 * The elementary functions that the decompositions and scalars call: those of {@link MathUtils}.
 */
public final class MathOps extends MathUtils {

    private MathOps() {
    }
}
