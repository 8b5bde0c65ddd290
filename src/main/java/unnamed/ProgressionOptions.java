package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class ProgressionOptions extends jj2000.j2k.ModuleSpec {

	/** Supplies the level counts per tile and component */
	private jj2000.j2k.IntegerSpec source;

	/** Empty option string static constant */
	private static final String EMPTY = "";

	public ProgressionOptions(int nc, int nt, byte nr, jj2000.j2k.image.BlkImgDataSrc tP, jj2000.j2k.IntegerSpec src, J2KImageWriteParamJava j2kParams, String str) {
		super(nc,nt,nr);
		int i, j;
		int p1, p2;
		StringTokenizer stk;
		String tmps;
		Vector[] vec;
		boolean[] spec_tiles;
		boolean[] spec_comps;
		boolean leave = false;
		boolean prev_tok = false;
		// 0: default, 1: components, 2: tiles, 3: tiles and components
		int state = 0;

		// Store source
		source = src;

		// Try to decode the option string
		vec = new Vector[] {
				new Vector(), new Vector()
		};
		vec[0].addElement(new Integer(65535));
		vec[1].addElement(new Integer(65535));
		setDefault(vec);
		if (str == null) {
			// If the option string is null do nothing
			return;
		}
		stk = new StringTokenizer(str);
		tmps = null;
		spec_tiles = null;
		spec_comps = null;
		while (stk.hasMoreTokens() || prev_tok) {
			if (leave)
				break;
			if (!prev_tok)
				tmps = stk.nextToken();
			else
				prev_tok = false;
			switch (tmps.charAt(0)) {
			case 'c':
				spec_comps = parseIdx(tmps, nComp);
				if (state == 2) {
					state = 3;
				}
				else
					state = 1;
				break;
			case 't':
				spec_tiles = parseIdx(tmps, nTiles);
				if (state == 1)
					state = 3;
				else
					state = 2;
				break;
			default:
				if (Character.isDigit(tmps.charAt(0))) {
					vec = new Vector[] {
							new Vector(), new Vector()
					};
					do {
						try {
							// Get the two integers
							p1 = new Integer(tmps).intValue();
							try {
								tmps = stk.nextToken();
							}
							catch (NoSuchElementException e) {
								throw new IllegalArgumentException(ErrorStrings2.j(""));
							}
							p2 = new Integer(tmps).intValue();
							// Check that they are powers of two
							if (p1 != (1 << jj2000.j2k.util.MathUtil.log2(p1))
									|| p2 != (1 << jj2000.j2k.util.MathUtil.log2(p2))) {
								throw new IllegalArgumentException(StringResources.j(""));
							}
						}
						catch (NumberFormatException e) {
							throw new IllegalArgumentException(ErrorStrings2.j("")
									+ tmps + StringResources.j(""));
						}
						vec[0].addElement(new Integer(p1));
						vec[1].addElement(new Integer(p2));
						if (stk.hasMoreTokens()) {
							tmps = stk.nextToken();
							// If the next token is a digit continue the loop
							if (Character.isDigit(tmps.charAt(0)))
								continue;
							// Save this token to read it at the next iteration
							prev_tok = true;
						}
						else {
							// End of decoding
							leave = true;
						}
						// Save the precinct partition specification
						if (state == 0) {
							// The whole model is the default
							setDefault(vec);
						}
						else if (state == 2) {
							// This precinct partition is for the specified tiles
							for (j = spec_tiles.length - 1; j >= 0; j--) {
								// Is the current tile specified?
								if (spec_tiles[j]) {
									// Yes, simply set the precinct partition for
									// that tile
									setTileDef(j, vec);
								}
							}
						}
						else if (state == 1) {
							// This precinct partition is for the specified
							// components
							for (i = spec_comps.length - 1; i >= 0; i--) {
								// Is the current component specified?
								if (spec_comps[i]) {
									// Yes, so just set the precinct partition for
									// that component
									setCompDef(i, vec);
								}
							}
						}
						else {
							// Both tiles and components are specified
							for (j = spec_tiles.length - 1; j >= 0; j--) {
								for (i = spec_comps.length - 1; i >= 0; i--) {
									if (spec_tiles[j] && spec_comps[i]) {
										setTileCompVal(j, i, vec);
									}
								}
							}
						}

						// Set everything as unspecified to continue the loop
						state = 0;
						spec_tiles = null;
						spec_comps = null;

						// Stop looking for the partition for these tiles or
						// those components
						break;
					}
					// End of the 'do' batch
					while (true);
				}
				else {
					throw new IllegalArgumentException(StringResources.j("") + tmps);
				}
			}
		}
	}

	/**
	 * Constructs a new (empty) ProgressionOptions object.
	 */
	public ProgressionOptions(int nc, int nt, byte nr, jj2000.j2k.IntegerSpec src) {
		super(nc, nt, nr);
		source = src;
	}

	public int getMaxValue(int t, int c, int level) {

		Vector spec = null;
		boolean specified = true, tile_spec = true;
		int max_level;
		Vector[] vec_max = null;
		
		// Get the resolution level
		specified = (t != -1);
		tile_spec = (c != -1);

		if (specified && tile_spec) {
			max_level = ((Integer) source.getTileCompVal(t, c)).intValue();
			// See which one it is
			vec_max = (Vector[]) getTileCompVal(t, c);
		}
		else if (specified && !tile_spec) {
			max_level = ((Integer) source.getTileDef(t)).intValue();
			vec_max = (Vector[]) getTileDef(t);
		}
		else if (!specified && tile_spec) {
			max_level = ((Integer) source.getCompDef(c)).intValue();
			vec_max = (Vector[]) getCompDef(c);
		}
		else {
			max_level = ((Integer) source.getDefault()).intValue();
			vec_max = (Vector[]) getDefault();
		}

		// Get the correct max value
		int new_level = max_level - level;
		if (vec_max[1].size() > new_level) {
			return ((Integer) vec_max[1].elementAt(new_level)).intValue();
		}
		return ((Integer) vec_max[1].elementAt(vec_max[1].size() - 1)).intValue();
	}

	public int getMinValue(int t, int c, int level) {
		Vector spec = null;
		boolean specified = true, tile_spec = true;
		int max_level;
		Vector[] vec_max = null;
		
		// Get the resolution level
		specified = (t != -1);
		tile_spec = (c != -1);

		if (specified && tile_spec) {
			max_level = ((Integer) source.getTileCompVal(t, c)).intValue();
			vec_max = (Vector[]) getTileCompVal(t, c);
		}
		else if (specified && !tile_spec) {
			max_level = ((Integer) source.getTileDef(t)).intValue();
			vec_max = (Vector[]) getTileDef(t);
		}
		else if (!specified && tile_spec) {
			max_level = ((Integer) source.getCompDef(c)).intValue();
			vec_max = (Vector[]) getCompDef(c);
		}
		else {
			max_level = ((Integer) source.getDefault()).intValue();
			vec_max = (Vector[]) getDefault();
		}

		int new_level = max_level - level;
		if (vec_max[0].size() > new_level) {
			return ((Integer) vec_max[0].elementAt(new_level)).intValue();
		}
		return ((Integer) vec_max[0].elementAt(vec_max[0].size() - 1)).intValue();
	}
}
