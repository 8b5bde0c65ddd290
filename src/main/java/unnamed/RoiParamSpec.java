package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class RoiParamSpec extends jj2000.j2k.ModuleSpec {

  private static final String EMPTY_TEXT = "";

  private static final String BLANK_TEXT = "";

	/**
	 * Returns the type of the first filter of a given cell
	 * 
	 * @param col Tile index of the cell
	 * @param row Component index of the cell
	 * 
	 * @return The type of the first filter for cell (col,row)
	 * 
	 */
	public int getWeight(int col, int row)
	{
		return ((AbstractConvolutionFilter[][])getSpec(col,row))[0][0].getFlags();
	}

	/**
	 * Constructs a <tt>RoiParamSpec</tt> instance from an
	 * <tt>OptionSpec</tt> object, a
	 * <tt>J2KImageWriteParamJava</tt> object and an optional
	 * specification string.
	 * <P>
	 * If <tt>default_blk_str</tt> is null, the cells are filled according to
	 * the kinds and labels of <tt>spec</tt>. Otherwise the string is parsed
	 * as a sequence of tile ('t'), component ('c') and filter ('w') tokens.
	 * 
	 * @param spec A specification giving the kind and label of each cell.
	 * 
	 * @param writeParam The encoder parameters
	 * 
	 * @param default_blk_str The specification string. It may be null.
	 * 
	 */
	public RoiParamSpec(int nTiles, int nComp, byte kinddef,
			OptionSpec spec, J2KImageWriteParamJava writeParam, String default_blk_str) 
	{
		super(nTiles, nComp, kinddef);

		this.specified = default_blk_str;
		String str = this.specified;
		boolean reject = true;
		AbstractConvolutionFilter[][] defFilter;

		if (str == null)
		{
			if (writeParam.getLossless()) 
			{

				defFilter = createBlocks(EMPTY_TEXT);
				setDefault(defFilter);
				return;
			} 
			else 
			{ // Lossy
				for (int t = nTiles-1; t>= 0; t--) 
				{
					for (int c = nComp-1; c >=0; c--) 
					{
						switch (spec.kindAt(t, c)) 
						{
						case 0: // default kind
							if (getDefault() == null) 
							{
								// Set the default if not previously set
								if (writeParam.getLossless()) 
								{

									defFilter = createBlocks(EMPTY_TEXT);
									setDefault(defFilter);
								} 
								else 
								{

									if (((String) spec.defaultLabel()).equals(FilterStrings.decode(""))) 
									{
										defFilter = createBlocks(EMPTY_TEXT);
										setDefault(defFilter);
									} 
									else 
									{

										defFilter = createBlocks(EMPTY_TEXT);
										setDefault(defFilter);
									}
								}
							}
							specValType[t][c] = 0;
							break;
						case 1: // Set only if not
							// already
							if (!isCompSpecified(c)) 
							{

								if (((String) spec.columnLabel(c)).equals(Time.j((Object) ""))) 
								{
									defFilter = createBlocks(EMPTY_TEXT);
									setCompDef(c, defFilter);
								} 
								else 
								{

									defFilter = createBlocks(EMPTY_TEXT);
									setCompDef(c, defFilter);
								}
							}
							specValType[t][c] = 1;

							break;
						case 2: // Set only if not
							// already
							if (!isTileSpecified(t)) 
							{

								if (((String) spec.rowLabel(t)).equals(FilterStrings.decode(""))) 
								{
									defFilter = createBlocks(EMPTY_TEXT);
									setTileDef(t, defFilter);
								} 
								else 
								{

									defFilter = createBlocks(EMPTY_TEXT);
									setTileDef(t, defFilter);
								}
							}
							specValType[t][c] = 2;
							break;
						case 3: // Set only if not already
							if (!isTileCompSpecified(t, c)) 
							{
								if (((String) spec.labelAt(t, c)).equals(Time.j((Object) ""))) 
								{
									setTileCompVal(t, c, createBlocks(EMPTY_TEXT));
								} 
								else 
								{
									setTileCompVal(t, c, createBlocks(EMPTY_TEXT));
								}
							}
							specValType[t][c] = 3;
							break;
						default:
							throw new IllegalArgumentException(FilterStrings.decode(""));
						}
					}
				}
			}
		} 
		else 
		{
			boolean[] tileFlags = null;
			boolean[] componentFlags = null;

			StringTokenizer stk = new StringTokenizer(str);
			String word = null;

			// 0: all cells, 1: components, 2: tiles, 3: tiles and components
			int tokType = 0;

			char specType;

			while (stk.hasMoreTokens()) 
			{
				AbstractConvolutionFilter[][] tmpFilter;
				word = stk.nextToken();
				specType = word.charAt(0);
				switch (specType) 
				{
				case 'C':
				case 'c': 
					componentFlags = parseIdx(word, nComp);
					if (tokType == 2)
						tokType = 3;
					else
						tokType = 1;
					break;
				case 'T':
				case 't': 
					tileFlags = parseIdx(word, nTiles);
					if (tokType == 1)
						tokType = 3;
					else
						tokType = 2;
					break;
				case 'W':
				case 'w': 
					// This filter is rejected in lossless mode
					if (writeParam.getLossless() && word.equalsIgnoreCase("")) 
					{
						throw new IllegalArgumentException(Time.j((Object) ""));
					}

					tmpFilter = createBlocks(word);

					switch (tokType) 
					{
					case 0: // for all cells
						setDefault(tmpFilter);
						break;
					case 2: // for the flagged tiles
						for (int row = tileFlags.length - 1; row >= 0; row--) 
						{
							if (tileFlags[row])
								setTileDef(row, tmpFilter);
						}
						break;
					case 1: // for the flagged components
						for (int col = componentFlags.length - 1; col >= 0; col--) 
						{
							if (componentFlags[col]) 
							{
								setCompDef(col, tmpFilter);
							}
						}
						break;
					case 3: // for the flagged tiles and components
						for (int row = tileFlags.length - 1; row >= 0; row--) 
						{
							for (int col = componentFlags.length - 1; col >= 0; col--) 
							{
								if (tileFlags[row] && componentFlags[col]) 
								{
									setTileCompVal(row, col, tmpFilter);
								}
							}
						}
						break;
					}
					tileFlags = null;
					componentFlags = null;
					tokType = 0;
					break;
				default:
					throw new IllegalArgumentException(
							FilterStrings.decode("") + word);
				}
			}
			// Set the default if the string did not give one
			AbstractConvolutionFilter[][] filter;

			if (getDefault() == null) 
			{
				// Count the cells still left at the default kind
				int count = 0;
				for (int row = nTiles - 1; row >= 0; row--) 
				{
					for (int col = nComp - 1; col >= 0; col--) 
					{
						if (specValType[row][col] == 0)
						{
							count++;
						}
					}
				}
				if (count != 0) 
				{
					if (((String) spec.defaultLabel()).equals(Time.j((Object) ""))) 
					{
						filter = createBlocks(EMPTY_TEXT);
						setDefault(filter);
					} 
					else 
					{

						filter = createBlocks(EMPTY_TEXT);
						setDefault(filter);
					}
				} else 
				{ // No cell is left at the default kind: take
					// value at 0,0
					setDefault(getTileCompVal(0, 0));
					switch (specValType[0][0]) 
					{
					case 1:
						for (int row = nTiles - 1; row >= 0; row--)
							if (specValType[row][0] == 1)
								specValType[row][0] = 0;
						compDef[0] = null;
						break;
					case 2:
						for (int col = nComp - 1; col >= 0; col--)
							if (specValType[0][col] == 2)
								specValType[0][col] = 0;
						tileDef[0] = null;
						break;
					case 3:
						specValType[0][0] = 0;
						tileCompVal.put(FilterStrings.decode(""), null);
						break;
					}
				}
			}
			for (int row = nTiles - 1; row >= 0; row--) 
			{
				for (int col = nComp - 1; col >= 0; col--) 
				{
					if (((String) spec.labelAt(row, col)).equals(Time.j((Object) ""))) 
					{
						if (!isComplete(row, col)) 
						{
							if (reject) 
							{
								throw new IllegalArgumentException(
										FilterStrings.decode("") + row + ""
										+ col + Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) ""));
							}
							filter = createBlocks(EMPTY_TEXT);
							setTileCompVal(row, col, filter);
						}
					} else 
					{
						if (isComplete(row, col)) 
						{
							if (reject) 
							{
								throw new IllegalArgumentException(
										FilterStrings.decode("") + row + ""
										+ col + Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) "")
										+ FilterStrings.decode("")
										+ Time.j((Object) ""));
							}
							filter = createBlocks(EMPTY_TEXT);
							setTileCompVal(row, col, filter);
						}
					}
				}
			}
		}
	}


	/**
	 * Returns the second row of filters of a given cell.
	 * 
	 * @param col The tile index
	 * 
	 * @param row The component index
	 * 
	 * @return The second row of filters for cell (col,row)
	 * 
	 */
	public AbstractConvolutionFilter[] getAltBlocks(int col, int row)
	{
		return ((AbstractConvolutionFilter[][])getSpec(col,row))[1];
	}

	/**
	 * Returns the first row of filters of a given cell.
	 * 
	 * @param col The tile index
	 * 
	 * @param row The component index
	 * 
	 * @return The first row of filters for cell (col,row)
	 * 
	 */
	public AbstractConvolutionFilter[] getBlocks(int col, int row)
	{
		return ((AbstractConvolutionFilter[][])getSpec(col,row))[0];
	}

	/**
	 * Checks whether every filter of a given cell, in both rows, is
	 * complete.
	 * 
	 * @param col The tile index
	 * 
	 * @param row The component index
	 * 
	 * @return true if the entry is complete, false if not
	 * 
	 */
	public boolean isComplete(int col, int row) 
	{
		AbstractConvolutionFilter[] low = getBlocks(col, row);
		AbstractConvolutionFilter[] hi = getAltBlocks(col, row);
		for (int i = low.length - 1; i >= 0; i--) 
		{
			if (!low[i].isValid() || !hi[i].isValid())
				return false;
		}
		return true;
	}


	/**
	 * Parses a filter name and constructs the corresponding two rows of
	 * filters.
	 * 
	 * @param str The filter name
	 * 
	 * @return The corresponding filters
	 */
	private AbstractConvolutionFilter[][] createBlocks(String str) 
	{
		AbstractConvolutionFilter[][] roiFilter = new AbstractConvolutionFilter[2][1];
		if (str.equalsIgnoreCase("")) 
		{
			roiFilter[0][0] = new Wavelet53Filter();
			roiFilter[1][0] = new Wavelet53Filter();
			return roiFilter;
		}
		if (str.equalsIgnoreCase("")) 
		{
			roiFilter[0][0] = new Wavelet97Filter();
			roiFilter[1][0] = new Wavelet97Filter();
			return roiFilter;
		}
		throw new IllegalArgumentException(FilterStrings.decode("") + str);
	}

	/**
	 * Returns the filters of every cell in a printable format.
	 * 
	 * @return The filters of every cell
	 * 
	 */
	public String toString() 
	{
		String retStr;
		AbstractConvolutionFilter[][] tmpFilter;

		retStr = "" + Time.j((Object) "") + nTiles
		+ FilterStrings.decode("") + nComp
		+ Time.j((Object) "");

		for (int t = 0; t < nTiles; t++) 
		{
			for (int c = 0; c < nComp; c++) 
			{
				tmpFilter = (AbstractConvolutionFilter[][]) getSpec(t, c);

				retStr = retStr + FilterStrings.decode("")
				+ t + Time.j((Object) "")
				+ c + FilterStrings.decode("");

				retStr = retStr + Time.j((Object) "");
				for (int k = 0; k < tmpFilter[0].length; k++)
					retStr = retStr + FilterStrings.decode("")
					+ tmpFilter[0][k];

				retStr = retStr + Time.j((Object) "");
				for (int k = 0; k < tmpFilter[1].length; k++)
					retStr = retStr + FilterStrings.decode("")
					+ tmpFilter[1][k];
				retStr = retStr + "\n";
			}
		}

		return retStr;
	}

	/* The names that J2kOptionParser calls. */

	public Object getComponent(int c) {
		return getCompDef(c);
	}

	public Object getTileComponent(int t, int c) {
		return getTileCompVal(t, c);
	}
}
