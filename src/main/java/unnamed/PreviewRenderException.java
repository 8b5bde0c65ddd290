package unnamed;

/** Thrown when a preview of a file can not be rendered. */
public class PreviewRenderException extends Exception {

	public PreviewRenderException(String message, Throwable cause) {
		super(message, cause);
	}
}
