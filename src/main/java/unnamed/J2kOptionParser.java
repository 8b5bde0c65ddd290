/*
 * Fills a per-tile option table from an option string, or from the filter lengths of the image
 * components when no string is given. Without a string, it picks a default from the component
 * count, lossless mode and whether the first three components share the length of their [0][0]
 * filter, then repeats that test for each tile. With a string, it walks whitespace-separated
 * tokens, where a 't' token selects tiles for the next option word. Both paths end by checking
 * every tile's option against componentDepth, which can overwrite the option or reject it.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

// Referenced classes of package unnamed:
//            ParamOption, SelectorTable, IconUtil, StringTable2

public class J2kOptionParser extends SelectorTable
    implements ParamOption
{
	public J2kOptionParser(int nt, int nc, byte maxc, RoiParamSpec pps, J2KImageWriteParamJava j2p, String option)
	{
		super(nt, nc, maxc);
		String co = option;
		specified = option;
		// With no option string, fewer than three components or lossless mode settle the default
		// at once; otherwise the per-component lengths decide.
		if(co == null)
		{
			if(nc < 3)
			{
				addOption(StringTable2.get(""));
				return;
			}
			if(j2p.getLossless())
			{
				addOption(IconUtil.get(""));
				return;
			}
			boolean differ = false;
			int depth[] = new int[nComp];
			for(int c = 0; c < 3; c++)
				depth[c] = ((AbstractConvolutionFilter[][])pps.getComponent(c))[0][0].getLength2();

			for(int c = 1; c < 3; c++)
				if(depth[c] != depth[0])
					differ = true;

			// Unequal lengths across components decide one option; with equal lengths, the choice
			// depends on whether component 0's length is 0.
			if(differ)
				addOption(StringTable2.get(""));
			else
			if(((AbstractConvolutionFilter[][])pps.getComponent(0))[0][0].getLength2() == 0)
				addOption(IconUtil.get(""));
			else
				addOption(StringTable2.get(""));
			for(int t = 0; t < nt; t++)
			{
				int depths[] = new int[nComp];
				for(int c = 0; c < 3; c++)
					depths[c] = ((AbstractConvolutionFilter[][])pps.getTileComponent(t, c))[0][0].getLength2();

				boolean differt = false;
				for(int c = 1; c < nComp; c++)
					if(depths[c] != depths[0])
						differt = true;

				if(differt)
					addOption(t, IconUtil.get(""));
				else
				if(((AbstractConvolutionFilter[][])pps.getTileComponent(t, 0))[0][0].getLength2() == 0)
					addOption(t, StringTable2.get(""));
				else
					addOption(t, IconUtil.get(""));
			}

			return;
		}
		if(co.equalsIgnoreCase(StringTable2.get("")))
			co = IconUtil.get("");
		StringTokenizer stk = new StringTokenizer(co);
		int state = 0;
		boolean component[] = null;
		do
		{
			if(!stk.hasMoreTokens())
				break;
			String tok = stk.nextToken();
			// Tokens are dispatched on their first character: 't' tokens hold tile selections, 'c'
			// tokens are refused, and anything else must be one of two option words.
			switch(tok.charAt(0))
			{
			case 116: // 't'
				// parseFlags yields one flag per tile. The flags apply only to the next option
				// word, after which state and component are reset.
				component = parseFlags(tok, nTiles);
				if(state == 1)
					state = 3;
				else
					state = 2;
				break;

			case 99: // 'c'
				throw new IllegalArgumentException(StringTable2.get(""));

			default:
				// In state 0 an option word sets the default; in state 2 it is applied to each
				// flagged tile, walking down from the last tile.
				if(tok.equals(IconUtil.get("")))
				{
					if(state == 0)
					{
						addOption(StringTable2.get(""));
					} else
					if(state == 2)
					{
						for(int t = component.length - 1; t >= 0; t--)
							if(component[t])
								addOption(t, IconUtil.get(""));

					}
				} else
				if(tok.equals(StringTable2.get("")))
				{
					if(nc < 3)
					{
						// keeps the current state for the next token
						addOption(IconUtil.get(""));
						continue;
					}
					if(state == 0)
						addOption(StringTable2.get(""));
					else
					if(state == 2)
					{
						for(int t = component.length - 1; t >= 0; t--)
							if(component[t])
								if(componentDepth(t, pps) == 1)
									addOption(t, IconUtil.get(""));
								else
									addOption(t, StringTable2.get(""));

					}
				} else
				{
					// The message carries the whole option string, not just the token that failed.
					throw new IllegalArgumentException(IconUtil.get("") + co);
				}
				state = 0;
				component = null;
				break;
			}
		} while(true);
		// If parsing set no default, one is added, and every tile without its own entry gets the
		// same length-based choice as the no-string path.
		if(getDefaultOption() == null)
		{
			addOption(StringTable2.get(""));
			for(int t = 0; t < nt; t++)
			{
				if(isDefaultAt(t))
					continue;
				int depths[] = new int[nComp];
				for(int c = 0; c < 3; c++)
					depths[c] = ((AbstractConvolutionFilter[][])pps.getTileComponent(t, c))[0][0].getLength2();

				boolean differt = false;
				for(int c = 1; c < nComp; c++)
					if(depths[c] != depths[0])
						differt = true;

				if(differt)
					addOption(t, IconUtil.get(""));
				else
				if(((AbstractConvolutionFilter[][])pps.getTileComponent(t, 0))[0][0].getLength2() == 0)
					addOption(t, StringTable2.get(""));
				else
					addOption(t, IconUtil.get(""));
			}

		}
		// Final pass from the last tile to the first. Tiles whose option matches the StringTable2
		// entry are skipped; the others are checked with componentDepth, which throws if the
		// tile's components disagree.
		int t = nt - 1;
		do
		{
			if(t < 0)
				break;
			if(!((String)getOptionAt(t)).equals(StringTable2.get("")))
				if(((String)getOptionAt(t)).equals(IconUtil.get("")))
				{
					// Length 1 passes. Length 0 rejects a tile that relies on the default and
					// otherwise resets that tile's option. Any other length is rejected.
					switch(componentDepth(t, pps))
					{
					case 0: // '\0'
						if(isDefaultAt(t))
							throw new IllegalArgumentException(StringTable2.get("") + t);
						addOption(t, IconUtil.get(""));
						break;

					case 1: // '\001'
						break;

					default:
						throw new IllegalArgumentException(StringTable2.get(""));
					}
				} else
				{
					switch(componentDepth(t, pps))
					{
					// Mirror of the branch above: length 0 passes, length 1 rejects a default tile
					// or resets its option, and other lengths are rejected.
					case 0: // '\0'
						break;

					case 1: // '\001'
						if(isDefaultAt(t))
							throw new IllegalArgumentException(IconUtil.get("") + t);
						addOption(t, StringTable2.get(""));
						break;

					default:
						throw new IllegalArgumentException(IconUtil.get(""));
					}
				}
			t--;
		} while(true);
	}

	/**
	 * Returns the [0][0] filter length shared by all components, read from the main specs when t
	 * is -1 and from tile t otherwise. Lengths {1, 1, 1} give 1, while {1, 0, 1} throw
	 * IllegalArgumentException.
	 */
	private int componentDepth(int t, RoiParamSpec pps)
	{
		int depths[] = new int[nComp];
		for(int c = 0; c < nComp; c++)
		{
			AbstractConvolutionFilter p[][];
			if(t == -1)
				p = (AbstractConvolutionFilter[][])pps.getComponent(c);
			else
				p = (AbstractConvolutionFilter[][])pps.getTileComponent(t, c);
			depths[c] = p[0][0].getLength2();
		}

		boolean differ = false;
		for(int c = 1; c < nComp; c++)
			if(depths[c] != depths[0])
				differ = true;

		if(differ)
			throw new IllegalArgumentException(StringTable2.get(""));
		else
			return depths[0];
	}

	private String profile = null;
}
