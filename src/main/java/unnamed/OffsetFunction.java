package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Evaluates a {@link DataSource} function and adds a constant offset to the result.
 */

@Deprecated
public class OffsetFunction implements Serializable {

    private static final long serialVersionUID = -4531815507568396090L;

    /*########################################################################
     ## Instance Properties
     ##########################################################################*/
    /**
     * The function
     */
    private final transient DataSource function;

    /**
     * The offset
     */
    private final double offset;

    /*########################################################################
     ## Construction
     ##########################################################################*/

    /**
     * Construct a {@link OffsetFunction} from the values v and an offset
     *
     * @param v      the values
     * @param offset the offset
     */
    public OffsetFunction(final double[] v, final double offset) {
        this(new ArrayDataSource(v), offset);
    }

    /**
     * Construct a {@link OffsetFunction} from a function and an offset
     *
     * @param function the function
     * @param v1       the offset
     */
    public OffsetFunction(final DataSource function, final double v1) {
        this.function = function;
        this.offset = v1;
    }

    /*########################################################################
     ## Function Value
     ##########################################################################*/

    /**
     * Compute the offset value based on the underlying function
     *
     * @param point The point
     * @return the offset value */
    public double evaluate(final double[] point) {
        return function.dotProduct(new ArrayDataSource(point, false)) + this.offset;
    }

    /**
     * Compute the offset value based on the underlying function
     *
     * @param point The point
     * @return the offset value */
    public double evaluate(final DataSource point) {
        return function.dotProduct(point) + this.offset;
    }

    /**
     * Get the offset
     *
     * @return the offset
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Get the underlying function
     *
     * @return the function
     */
    public DataSource getFunction() {
        return function;
    }

    /*########################################################################
     ## Serialization
     ##########################################################################*/

    private void writeObject(final ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        MatrixFactory.writeSource(this.function, s);
    }

    private void readObject(final ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
        MatrixFactory.readSource(this, de.schlichtherle.xml.COn.j(""), s);
    }

    /*########################################################################
     ## Equality
     ##########################################################################*/

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OffsetFunction) {
            final OffsetFunction func = (OffsetFunction) obj;
            return this.offset == func.offset && function.equals(func.function);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Double.valueOf(offset).hashCode() ^ function.hashCode();
    }
}
