/*
 * Gives access to an ExceptionContext through a single getter.
 */
package unnamed;

public interface SourceProvider {

	public ExceptionContext getSource();

}
