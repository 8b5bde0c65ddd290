package unnamed;

/**
 * A matrix of field elements, held by rows; {@link #getMatrix()} hands out the rows themselves,
 * so changes to them change the matrix.
 * @param <T> the type of the field elements
 */
public class Topology<T extends FieldElement2<T>> {

    private final T[][] data;

    public Topology(final T[][] data) {
        this.data = data;
    }

    public T[][] getMatrix() {
        return data;
    }

    public int getRowCount() {
        return data.length;
    }

    public int getColumnCount() {
        return data.length == 0 ? 0 : data[0].length;
    }
}
