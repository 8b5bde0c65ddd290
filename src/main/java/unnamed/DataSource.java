package unnamed;

/**
 * A real vector.
 */
public interface DataSource {

    int getDimension();

    double getEntry(int index);

    void setEntry(int index, double value);

    /** Sets every entry to the value. */
    void set(double value);

    void setSubVector(int index, DataSource v);

    DataSource copy();

    double[] toArray();

    /** The entries themselves (or a copy where the vector holds no array). */
    double[] getData();

    double dotProduct(DataSource v);

    /** The dot product, as {@link #dotProduct(DataSource)}. */
    double dot(DataSource v);

    double getNorm();

    DataSource mapMultiply(double factor);

    DataSource subtract(DataSource v);
}
