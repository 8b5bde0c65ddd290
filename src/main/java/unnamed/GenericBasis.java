/*
 * Extends Base with its own copy of an element array and with rows built from generatorRows by
 * buildRows. getRow(0) returns the elements and getRow(i) returns row i-1, always as fresh array
 * copies.
 */
package unnamed;

public class GenericBasis<T extends FieldElement2<T>> extends Base<T> {

    private final T[] elements;

    private final T[][] rows;

    public GenericBasis(T zero, T[] c, T[] elements, T[][] generators, T[][] generatorRows) {
        super(zero, c, generators);
        this.elements = elements.clone();

        final FieldContext<T> field = zero.getField();

        rows = buildRows(field, generatorRows);
    }

    /**
     * Passes null generators and null generator rows on to the full constructor.
     */
    public GenericBasis(T zero, T[] c, T[] elements) {
        this(zero, c, elements, null, null);
    }

    public T[] getElements() {
        return elements.clone();
    }

    public T[] getRow(int index) {
        if (index == 0) {
            return elements.clone();
        } else {
            return rows[index - 1].clone();
        }
    }

}
