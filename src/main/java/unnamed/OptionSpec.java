/*
 * Builds a per-tile, per-component table of string options from a whitespace-separated option
 * string and answers which fixed value applies where. The long constructor walks the tokens with a
 * small state machine. Tile and component selectors record which entries the next value token
 * targets. Each value token is stored as the default, a tile default, a component default or a
 * tile-component value, and the selection is then cleared. When no default was given, one is
 * chosen afterwards so every lookup has a value.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class OptionSpec extends jj2000.j2k.ModuleSpec {
  
  public boolean isPrimaryAt(int vType, int hType) {
    if (((String)getTileCompVal(vType,hType)).equals(PixelizeOp.j("")))
      return true;
    else
      return false;
  }

  public boolean isSecondaryAt(int vType, int hType) {
    if (((String)getTileCompVal(vType,hType)).equals(OptionTextLookup.decode("")))
      return true;
    else
      return false;
  }

  /**
   * Scans every tile and component and returns false at the first entry equal to the secondary
   * value.
   */
  public boolean hasNoSecondary() {
    for (int hType=nTiles-1; hType >= 0; hType--)
      for (int vType=nComp-1; vType >= 0; vType--)
	if (((String)getSpec(hType,vType)).equals(OptionTextLookup.decode("")))
	  return false;
    return true;
  }
  
  /**
   * True only when the default is the primary value and no entry has a specific setting, that is
   * every type is 0.
   */
  public boolean isPrimaryDefault() {
    if (((String)getDefault()).equals(PixelizeOp.j(""))) {
      for (int hType=nTiles-1; hType >= 0; hType--)
        for (int vType=nComp-1; vType >= 0; vType--)
          if (specValType[hType][vType] != 0)
            return false;
      return true;
    } else
      return false;
  }


public OptionSpec(int nTiles, int nComps, byte defOpt, J2KImageWriteParamJava imgDesc,
		  String optionStr)
  {
    super(nTiles,nComps,defOpt);
    // Without an option string the default depends only on whether imgDesc is lossless, and
    // nothing else is recorded.
    if (optionStr == null) {
      if (imgDesc.getLossless())
	setDefault(OptionTextLookup.decode(""));
      else
	setDefault(PixelizeOp.j(""));
      return;
    }
      
    specified = optionStr;
    StringTokenizer optTok = new StringTokenizer(optionStr);
    boolean[] applTiles = null;
    boolean[] applComp = null;
    // state 0 means no selector, 1 components only, 2 tiles only, 3 both; "t0 c1" followed by a
    // value ends in state 3 and sets that value for tile 0, component 1 alone.
    int state = 0;
    String token;

    while (optTok.hasMoreTokens()) {
      token = optTok.nextToken().toLowerCase();
      // StringTokenizer never returns empty tokens, so charAt(0) is always defined.
      switch (token.charAt(0)) {
      case 't' :
        applTiles = parseIdx(token,nTiles);
        if (state == 1) state = 3;
        else state = 2;
        continue;
      case 'c':
	applComp = parseIdx(token,nComp);
        if (state == 2) state = 3;
        else state = 1;
        continue;

      case 'd' : 
      case 'e' : 
      case 'r' :
        if (!token.equalsIgnoreCase(OptionTextLookup.decode("")) && 
	    !token.equalsIgnoreCase(PixelizeOp.j("")) && 
	    !token.equalsIgnoreCase(OptionTextLookup.decode(""))) 
          throw new IllegalArgumentException(PixelizeOp.j("") + 
					     token);
	// A lossless imgDesc rejects tokens matching the two strings tested here with
	// IllegalArgumentException.
	if (imgDesc.getLossless()) {
            if (token.equalsIgnoreCase(OptionTextLookup.decode("")) ||
		token.equalsIgnoreCase(PixelizeOp.j(""))) 
	      throw new 
		IllegalArgumentException(OptionTextLookup.decode(""));
	}
	if (state == 0) {
	  setDefault(token);
	} else if (state == 2) { // applies to tile(s)
	  for (int hType=applTiles.length-1; hType >= 0; hType--)
	    if (applTiles[hType])
	      setTileDef(hType,token);
	} else if (state == 1) { // applies to component(s)
	  for (int vType=applComp.length-1; vType >= 0; vType--)
	    if (applComp[vType])
	      setCompDef(vType,token);
	} else { // applies to some tiles and some components
	  for (int hType=applTiles.length-1; hType >= 0; hType--)
	    for (int vType=applComp.length-1; vType >= 0; vType--)
	      if (applTiles[hType] && applComp[vType])
		setTileCompVal(hType,vType,token);
	}
	// Resetting after each value means a selector applies only to the value that follows it.
	state = 0;
	applTiles = null;
	applComp = null;
	continue;

      default: throw new IllegalArgumentException(PixelizeOp.j
						  ("") + token);
      }
    }
    //look for default specifications, if needed

    if (getDefault() == null){ //no default found
      int noSpecsIntherited = 0;
      for (int hType=nTiles-1; hType >= 0; hType--)
	for (int vType=nComps-1; vType >= 0; vType--)
	  if (specValType[hType][vType] == 0)
	    noSpecsIntherited++;
      // If any entry still relies on the default, the lossless-dependent default is used.
      if (noSpecsIntherited != 0)
	if (imgDesc.getLossless())
	  setDefault(OptionTextLookup.decode(""));
	else 
	  setDefault(PixelizeOp.j(""));
      else {
	// Otherwise every entry has its own setting, so the value at tile 0, component 0 becomes the
	// default, and the entries that held it through a type 1 or 2 setting are set back to type 0
	// so they read the new default.
	setDefault(getTileCompVal(0,0)); 
	switch (specValType[0][0]) {
	case 1:
	  for (int hType=nTiles-1; hType >= 0; hType--)
	    if (specValType[hType][0] == 1)
	      specValType[hType][0] = (byte)0;

	  compDef[0] = null;
	  break;
	case 2:
	  for (int vType=nComps-1; vType >= 0; vType--)
	    if (specValType[0][vType] == 2)
	      specValType[0][vType] = (byte)0;
	  tileDef[0] = null;
	  break;
	case 3:
	  specValType[0][0] = 0;
	  tileCompVal.put(OptionTextLookup.decode(""),null);
      
	default: // Don't care about other cases
	}
      }
    }

  }

  // Constructor for a more or less blank specifications list
  public OptionSpec(int L, int H, byte defVal) {
    super(L,H,defVal);
  }
  /* The names that RoiParamSpec calls. */

  public byte kindAt(int t, int c) {
    return getSpecValType(t, c);
  }

  public Object defaultLabel() {
    return getDefault();
  }

  public Object columnLabel(int c) {
    return getCompDef(c);
  }

  public Object rowLabel(int t) {
    return getTileDef(t);
  }

  public Object labelAt(int t, int c) {
    return getTileCompVal(t, c);
  }

}
