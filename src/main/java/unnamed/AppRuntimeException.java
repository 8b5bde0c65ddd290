/*
 * Unchecked exception carrying a message, optionally chained to a cause that must itself be an
 * AppRuntimeException.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
	public AppRuntimeException(String message) {
		super(message);
	}
	 public AppRuntimeException(String message, AppRuntimeException cause1) {
      super(message, cause1);
   }
}
