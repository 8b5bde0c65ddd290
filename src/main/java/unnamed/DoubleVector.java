package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class DoubleVector implements DoubleArrayProvider, Serializable {

    private static final long serialVersionUID = 3946024775784901369L;
    
    private final double[] data;

    /**
     * Create a new DoubleVector with the specified double vector. The data array
     * is not cloned.
     * 
     * @param data
     */
    public DoubleVector(double[] data) {
        this.data = data;
    }

    /**
     * Create a new DoubleVector with the specified int vector. The data array
     * is copied as type double.
     * 
     * @param data
     */
    public DoubleVector(int[] data) {
        this.data = new double[data.length];
        for(int i=0; i < data.length; i++) {
            this.data[i] = data[i];
        }
    }
    
    public double[] getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if(!(other instanceof DoubleVector)) {
            return false;
        }
        return Arrays.equals(data, ((DoubleVector) other).data);
    }

    /**
     * Returns a string representation of this object
     * 
     * @return  the <code>String</code> representation of the data array
     */
    @Override
    public String toString() {
        return Arrays.toString(data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

}
