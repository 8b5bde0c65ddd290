package unnamed;

/**
 * A summary information property set.
 */
public class Document3 extends Source {
	public Document3(Source source) throws ParseException3 {
		super(source);
		if (!isDocument()) {
			throw new ParseException3(getClass().getName());
		}
	}
}
