/*
 * Presents a Limit's cells as one flat row-major index range of columns × rows entries. Index 7
 * with 3 columns maps to row 2, column 1.
 */
package unnamed;

public final class IndexedMatrixView extends BoundedIndexSet
{

	private final Limit source;

	private final int columns;

	public IndexedMatrixView( Limit source )
	{
		super( source.columns() * source.rows() );
		this.source = source;
		this.columns = source.columns();
	}

	@Override
	public Value create( int index )
	{
		int row = index / columns;
		int column = index % columns;
		return source.cell( row, column );
	}

}
