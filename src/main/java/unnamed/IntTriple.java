package unnamed;

/**
 * Triplet of integer.
 */
public class IntTriple
{
	/**
	 * Number of rows.
	 */
	public final int rows;

	/**
	 * Number of columns.
	 */
	public final int columns;

	/**
	 * Number of layers.
	 */
	public final int layers;

	/**
	 * Dumps to the standard output.
	 */
	public void dump()
	{
		System.out.println(BundleKeyScanner.decodeString(""));
		System.out.println(Labels.decode("") + rows);
		System.out.println(BundleKeyScanner.decodeString("") + columns);
		System.out.println(Labels.decode("") + layers);
		System.out.println("");
	}

	/**
	 * Constructor.
	 * 
	 * @param rows
	 *            number of rows
	 * @param columns
	 *            number of columns
	 * @param layers
	 *            number of layers
	 */
	public IntTriple(final int rows, final int columns, final int layers)
	{
		this.rows = rows;
		this.columns = columns;
		this.layers = layers;
	}
}
