package unnamed;

/**
 * A vector of field elements held in an array: the field kin of {@link ArrayDataSource}.
 */
public class ElementVector<T extends Element3<T>> implements FieldVector<T> {

    private final T[] data;

    public ElementVector(T[] d, boolean copyArray) {
        if (d == null) {
            throw new NullArgumentException2();
        }
        data = copyArray ? d.clone() : d;
    }

    public int getDimension() {
        return data.length;
    }

    public T getEntry(int index) {
        if (index < 0 || index >= data.length) {
            throw new RangeException(Integer.valueOf(index), Integer.valueOf(0), Integer.valueOf(data.length - 1));
        }
        return data[index];
    }

    public T[] toArray() {
        return data.clone();
    }
}
