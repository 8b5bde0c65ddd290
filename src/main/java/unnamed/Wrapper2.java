package unnamed;

/**
 * Wraps a {@link WrappableElement}.
 */
@Deprecated
public interface Wrapper2 extends WrappableElement {

	/**
	 * @return the {@link WrappableElement} that this object wraps.
	 */
	WrappableElement getInner();

}
