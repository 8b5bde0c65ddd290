package unnamed;

/**
 * The equations that an integrator works on: the main set of differential equations.
 */
public class IntegratorBase {

    private final OdeEquations mainSet;

    public IntegratorBase(OdeEquations mainSet) {
        this.mainSet = mainSet;
    }

    public OdeEquations getMainSet() {
        return mainSet;
    }
}
