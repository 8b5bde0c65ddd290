package unnamed;

/**
 * A document summary information property set.
 */
public class Table extends Source {
	public Table(Source source) throws ParseException3 {
		super(source);
		if (!isTable()) {
			throw new ParseException3(getClass().getName());
		}
	}
}
