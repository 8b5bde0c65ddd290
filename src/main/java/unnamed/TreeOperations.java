/*
 * Operations over a GenericBasis: compute an iterator, result or value, or store a value.
 */
package unnamed;

public interface TreeOperations<T extends FieldElement2<T>> {

	public Base<T> computeIterator(GenericBasis<T> basis);

	public Result computeResult(GenericBasis<T> basis, boolean forceRing);

	public T computeValue(GenericBasis<T> basis);

	public void store(GenericBasis<T> basis, T ea);
}
