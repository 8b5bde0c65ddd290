/*
 * MathException whose message format is FLAG_SET_ERROR when flag is true and FLAG_CLEAR_ERROR
 * otherwise.
 */
package unnamed;

public class StatusException extends MathException {

	private static final long serialVersionUID = -1360952845582206770L;

	public StatusException(boolean flag) {
		super(flag ? LocalizedFormats.FLAG_SET_ERROR
				: LocalizedFormats.FLAG_CLEAR_ERROR);
	}

}
