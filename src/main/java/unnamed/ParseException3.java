package unnamed;

/**
 * Thrown where a property set is not of the kind that the reader expects.
 */
public class ParseException3 extends SourceFormatException {
	public ParseException3(String message) {
		super(message);
	}
}
