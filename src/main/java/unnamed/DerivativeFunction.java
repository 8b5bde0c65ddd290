package unnamed;

/**
 * Integration of functions of type {@code FUNC}.
 */
public interface DerivativeFunction<FUNC extends UnaryDoubleFunction> extends QuadratureRule<FUNC> {

    double integrate(int maxPOrder, FUNC f, double baseInterval, double x0, double eps, Phase phase);

    double integrateBounded(int maxPOrder, FUNC f, double baseInterval, double x0, Phase phase);
}
