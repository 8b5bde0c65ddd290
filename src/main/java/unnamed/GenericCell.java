/*
 * Single-value Buffer that holds one element fixed at construction; its write and range operations
 * do nothing, so the value never changes.
 */
package unnamed;

public class GenericCell<T extends Element3<T>> implements Buffer<T> {
    private final T value;

    public T getValue() {
        return value;
    }

    public void setElement(int rowOffset, int columnOffset, T data) {
    }

    public void applyRange(int rowOffset, int numRowOperations, int colOffset, int numColOperations, int offset, int length) {
    }

    public GenericCell(T value) {
        this.value = value;
    }
}
