/*
 * Represents a rectangular spreadsheet cell range given by a start and an end Bounds3, built
 * either from two Bounds3 values or by parsing text such as "A1:B3", "Sheet1!A1:B3" or the
 * whole-column form "A:C". The text constructor rejects commas through isSimple, then uses
 * splitRange to cut the text at its one unquoted colon and copy any sheet prefix onto the end
 * part. expandCells turns a range into its individual cells. toRefString and toString turn a range
 * back into text. The single flag marks one-cell references and changes the behaviour of both
 * expandCells and toRefString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CellRangeRef
{
	/**
	 * Bottom-right corner; the same object as start when parsed from a one-part reference.
	 */
	private final Bounds3 end;
	private static final char QUOTE = '\'';
	/**
	 * After the two-Bounds3 constructor this holds the smaller row and column; the text
	 * constructor keeps the order as written.
	 */
	private final Bounds3 start;
	private static final char BANG = '!';
	private static final char COLON = ':';
	/**
	 * True only for one-part text or two identical parts; always false from the two-Bounds3
	 * constructor.
	 */
	private final boolean single;

	public CellRangeRef(Bounds3 referenceA, Bounds3 referenceB)
	{
		// Rows and columns are checked separately, so each axis can be swapped on its own: A=(row
		// 5, col 1) and B=(row 2, col 3) give start (2,1) and end (5,3).
		boolean rowsReversed = referenceA.getRow() > referenceB.getRow();
		boolean columnsReversed = referenceA.getColumn() > referenceB.getColumn();
		if (rowsReversed || columnsReversed)
		{
			// normalise so that start holds the smaller row and column
			int firstRow;
			boolean firstRowAbsolute;
			int lastRow;
			boolean lastRowAbsolute;

			if (rowsReversed)
			{
				// Each absolute flag moves together with its coordinate, so a "$" stays on the row
				// or column it belonged to.
				firstRow = referenceB.getRow();
				firstRowAbsolute = referenceB.isRowAbsolute();
				lastRow = referenceA.getRow();
				lastRowAbsolute = referenceA.isRowAbsolute();

			}
			else
			{
				firstRow = referenceA.getRow();
				firstRowAbsolute = referenceA.isRowAbsolute();
				lastRow = referenceB.getRow();
				lastRowAbsolute = referenceB.isRowAbsolute();

			}

			int firstColumn;
			boolean firstColumnAbsolute;
			int lastColumn;
			boolean lastColumnAbsolute;

			if (columnsReversed)
			{
				firstColumn = referenceB.getColumn();
				firstColumnAbsolute = referenceB.isColumnAbsolute();
				lastColumn = referenceA.getColumn();
				lastColumnAbsolute = referenceA.isColumnAbsolute();

			}
			else
			{
				firstColumn = referenceA.getColumn();
				firstColumnAbsolute = referenceA.isColumnAbsolute();
				lastColumn = referenceB.getColumn();
				lastColumnAbsolute = referenceB.isColumnAbsolute();
			}

			this.start = new Bounds3(firstRow, firstColumn, firstRowAbsolute, firstColumnAbsolute);
			this.end = new Bounds3(lastRow, lastColumn, lastRowAbsolute, lastColumnAbsolute);

		}
		else
		{
			// Already ordered on both axes, so the given objects are kept as they are.
			this.start = referenceA;
			this.end = referenceB;
		}
		// Set even when both references are equal, so a range built this way never takes the
		// single-cell paths in expandCells or toRefString.
		single = false;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(64);
		// The class name is followed by the toRefString text between two fixed decoded strings.
		buffer.append(getClass().getName()).append(TextCodec.decode(""));
		buffer.append(CellRangeRef.this.toRefString());
		buffer.append(com.drew.metadata.nUl.j(""));
		return buffer.toString();
	}

	public Bounds3 getEnd()
	{
		return this.end;
	}

	public static CellRangeRef fromNames(String first, String second)
	{
		// The joined text goes through the String constructor, so it gets the same comma check and
		// splitting rules.
		return new CellRangeRef(TextCodec.decode("") + first + com.drew.metadata.nUl.j("") + second);
	}

	public Bounds3 getStart()
	{
		return this.start;
	}

	public boolean isSingleCell()
	{
		return isWholeSheet(start, end);
	}

	public static boolean isWholeSheet(Bounds3 first, Bounds3 last)
	{
		// Only rows are tested: true when the first row is 0 and absolute and the last row equals
		// Grid.limits.maxRow() and is absolute, whatever the columns are.
		if (first.getRow() == 0 && first.isRowAbsolute())
			if (last.getRow() == Grid.limits.maxRow() && last.isRowAbsolute())
				return true;
		return false;

	}

	// splits at the single colon outside quotes; a sheet prefix on the start part is copied to the end part
	private static String[] splitRange(String ref)
	{
		// colonIndex stays -1 until an unquoted colon is seen; inQuotes tracks whether the scan is
		// inside a quoted sheet name.
		int length = ref.length();
		int colonIndex = -1;
		boolean inQuotes = false;
		for (int i = 0; i < length; i++)
			switch (ref.charAt(i))
			{
			case QUOTE:
				if (!inQuotes)
				{
					inQuotes = true;
					break;
				}
				// A quote that would close the quoted text on the last character throws, so quoted
				// text must be followed by more characters.
				if (i >= length - 1)
					throw new IllegalArgumentException(com.drew.metadata.nUl.j("") + ref + TextCodec.decode("") + QUOTE + "");
				// A doubled quote inside quotes is an escaped quote; i is advanced past the second
				// one and the quoted state stays on.
				if (ref.charAt(i + 1) == QUOTE)
				{
					i++;
					break;
				}
				inQuotes = false;
				break;

			case COLON:
				if (!inQuotes)
				{
					// A second colon outside quotes throws; colons inside quotes are ignored.
					if (colonIndex >= 0)
						throw new IllegalArgumentException(TextCodec.decode("") + ref + "");
					colonIndex = i;
				}
				break;
			case BANG:
				break;
			}
		if (colonIndex < 0)
			return new String[] { ref };
		String startPart = ref.substring(0, colonIndex);
		String endPart = ref.substring(colonIndex + 1);
		// This check ignores quotes, so any '!' after the colon is rejected.
		if (endPart.indexOf('!') >= 0)
			throw new RuntimeException(com.drew.metadata.nUl.j("") + ref + "");
		int bangIndex = startPart.lastIndexOf(BANG);
		if (bangIndex < 0)
			return new String[] { startPart, endPart };
		// Example: "Sheet1!A1:B2" has its colon at index 9, giving prefix "Sheet1!" and the result
		// {"Sheet1!A1", "Sheet1!B2"}.
		String prefix = startPart.substring(0, bangIndex + 1);
		return new String[] { startPart, (new StringBuilder()).append(prefix).append(endPart).toString() };
	}

	public boolean isSingleton()
	{
		return this.single;
	}

	public Bounds3[] expandCells()
	{
		// A single reference yields just its start, without a loop.
		if (this.single)
			return new Bounds3[] { start };
		// Min and max guard against an end that comes before the start, which the text constructor
		// allows.
		int minRow = Math.min(this.start.getRow(), this.end.getRow());
		int maxRow = Math.max(this.start.getRow(), this.end.getRow());
		int minColumn = Math.min(this.start.getColumn(), this.end.getColumn());
		int maxColumn = Math.max(this.start.getColumn(), this.end.getColumn());
		String sheet = this.start.getSheet();
		ArrayList cells = new ArrayList();
		// Cells come in row-major order: A1:B2 gives (r1,c1), (r1,c2), (r2,c1), (r2,c2). A
		// whole-column range yields 65536 cells for each column.
		for (int row = minRow; row <= maxRow; row++)
			for (int column = minColumn; column <= maxColumn; column++)
			{
				// Every cell takes the start's sheet and absolute flags, whatever the end's flags
				// are.
				Bounds3 cell = new Bounds3(sheet, row, column, this.start.isRowAbsolute(),
						this.start.isColumnAbsolute());
				cells.add(cell);
			}

		return (Bounds3[]) cells.toArray(new Bounds3[cells.size()]);
	}

	public CellRangeRef(String ref)
	{
		if (!isSimple(ref))
		{
			throw new IllegalArgumentException(com.drew.metadata.nUl.j(""));
		}
		else
		{
			String[] parts = splitRange(ref);
			String startPart = parts[0];
			// One part means there was no colon: start and end share one object and single is set.
			if (parts.length == 1)
			{
				this.start = new Bounds3(startPart);
				this.end = this.start;
				this.single = true;
				return;
			}
			if (parts.length != 2)
				throw new IllegalArgumentException(TextCodec.decode("") + ref + "");
			String endPart = parts[1];
			// A start made only of capital letters, with an optional leading "$", means a
			// whole-column range; the end must then have the same form or parsing throws.
			if (isColumnName(startPart))
			{
				// a range of whole columns
				if (!isColumnName(endPart))
					throw new RuntimeException(com.drew.metadata.nUl.j("") + ref + "");
				boolean startAbsolute = Bounds3.isAbsolute(startPart);
				boolean endAbsolute = Bounds3.isAbsolute(endPart);
				int startColumn = Bounds3.columnIndex(startPart);
				int endColumn = Bounds3.columnIndex(endPart);
				// Rows are fixed to 0 and 65535 and both marked absolute, so that only the columns
				// come from the text.
				this.start = new Bounds3(0, startColumn, true, startAbsolute);
				this.end = new Bounds3(65535, endColumn, true, endAbsolute);
				this.single = false;
			}
			else
			{
				this.start = new Bounds3(startPart);
				this.end = new Bounds3(endPart);
				// "A1:A1" is treated as single; the two parts are compared as plain text.
				this.single = startPart.equals(endPart);
			}
		}
	}

	public static boolean isSimple(String ref)
	{
		// A comma means a list of ranges, which this class refuses to parse as one range.
		return ref.indexOf(',') == -1;
	}

	public static CellRangeRef[] parseList(String refs)
	{
		ArrayList ranges = new ArrayList();
		// Each token becomes one range through the String constructor; empty input gives an empty
		// array.
		StringTokenizer tokenizer = new StringTokenizer(refs, "");
		while (tokenizer.hasMoreTokens())
			ranges.add(new CellRangeRef(tokenizer.nextToken()));
		return (CellRangeRef[]) ranges.toArray(new CellRangeRef[ranges.size()]);
	}

	public String toRefString()
	{
		// In this case only the column names of start and end are written, joined by fixed text.
		if (isSingleCell())
			return (new StringBuilder()).append(Bounds3.columnName(start.getColumn())).append("")
					.append(Bounds3.columnName(end.getColumn())).toString();
		StringBuffer buffer = new StringBuffer(32);
		buffer.append(this.start.toAddress());
		if (!this.single)
		{
			buffer.append(':');
			// An end that has no sheet is written with toAddress; otherwise appendTo writes it
			// into the same buffer.
			if (this.end.getSheet() == null)
				buffer.append(this.end.toAddress());
			else
				this.end.appendTo(buffer);
		}
		return buffer.toString();
	}

	// true if the text holds only letters A-Z, optionally preceded by '$'
	private boolean isColumnName(String text)
	{
		// An empty string passes, because the loop body never runs.
		for (int i = text.length() - 1; i >= 0; i--)
		{
			int ch = text.charAt(i);
			// 36 is '$' and is allowed only at index 0; 65 to 90 are 'A' to 'Z'.
			if ((ch != 36 || i != 0) && (ch < 65 || ch > 90))
				return false;
		}

		return true;
	}

	public static CellRangeRef ofRange(String first, String second)
	{
		// The two parts are wrapped in fixed decoded text, then parsed by the String constructor.
		return new CellRangeRef(first + TextCodec.decode("") + second + com.drew.metadata.nUl.j(""));
	}
}
