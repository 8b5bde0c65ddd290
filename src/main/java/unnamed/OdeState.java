package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a first order system together with the states of the secondary systems registered with it.
 */
public class OdeState {

    /** The base system. */
    private final Kernel2 base;

    /** The secondary systems. */
    private final List<OdeSystem> components = new ArrayList<OdeSystem>();

    /** The state of each secondary system. */
    private final List<double[]> states = new ArrayList<double[]>();

    public OdeState(final Kernel2 base) {
        this.base = base;
    }

    /** @return the base system */
    public Kernel2 getBase() {
        return base;
    }

    /**
     * Registers a secondary system.
     *
     * @return the index of the system, by which its state is set and got
     */
    public int register(final OdeSystem secondary) {
        components.add(secondary);
        states.add(new double[secondary.getDimension()]);
        return components.size() - 1;
    }

    /** @return a copy of the state of the secondary system */
    public double[] getData(final int index) {
        return states.get(index).clone();
    }

    /**
     * Sets the state of the secondary system.
     *
     * @throws DimensionMismatchException if the state's length is not the system's dimension
     */
    public void setData(final int index, final double[] state) throws DimensionMismatchException {
        final double[] target = states.get(index);
        if (state.length != target.length) {
            throw new DimensionMismatchException(state.length, target.length);
        }
        System.arraycopy(state, 0, target, 0, state.length);
    }
}
