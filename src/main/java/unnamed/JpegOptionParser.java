/*
 * Builds an integer specification per tile and component from a whitespace-separated option
 * string. A token starting with c or t selects components or tiles through parseIdx. The next
 * numeric token then stores its value as the default, a tile value, a component value or a
 * tile-component value, depending on what was selected, and the selection is cleared afterwards.
 * If parsing leaves no default, one is taken from defaultValue or promoted from tile 0, component
 * 0.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class JpegOptionParser extends jj2000.j2k.ModuleSpec {
  private String defaultValue = "";

  public JpegOptionParser(int type, int tileMapping, byte mapping,
      J2KImageWriteParamJava params,
      String rawCfps) {
    super(type, tileMapping, mapping);
    // Without an option string, only the default is set, from defaultValue.
    if (rawCfps == null) {
      this.setDefault(new Integer(this.defaultValue));
      return;
    }
    StringTokenizer stok = new StringTokenizer(rawCfps);
    int specType = 0; // specType: 0=default, 1=component, 2=tile, 3=tile+comp
    boolean[] cTileMatch = null; // tiles and comps matching the
                                 // specification
    boolean[] cCompMatch = null;

    while (stok.hasMoreTokens()) {
      String cfpStr = stok.nextToken().toLowerCase();

      switch (cfpStr.charAt(0)) {
        case 'c':
          cCompMatch = parseIdx(cfpStr, nComp);
          // A component selection that follows a tile selection narrows it to tile-components
          // (type 3); the t case mirrors this.
          if (specType == 2) {
            specType = 3;
          } else {
            specType = 1;
          }
          break;
        case 't':
          cTileMatch = parseIdx(cfpStr, nTiles);
          if (specType == 1) {
            specType = 3;
          } else {
            specType = 2;
          }
          break;
        default: {
          Integer cfpInt;
          try {
            // Any other token must be an integer above zero; for example, "t0 c1 5" stores 5 for
            // the tiles matched by t0 and the components matched by c1.
            cfpInt = new Integer(cfpStr);
          } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                new StringBuffer().append(com.drew.metadata.ico.Con.j(""))
                    .append(cfpStr).toString());
          }

          if ((float) cfpInt <= 0.0F) {
            throw new IllegalArgumentException(
                new StringBuffer().append(AbstractCodec.get(""))
                    .append(cfpInt).toString());
          }

          if (specType == 0) { // Set the value for default tile-components
            this.setDefault(cfpInt);
          } else if (specType == 2) { // The parameters apply not to the whole image
            for (int ix = cTileMatch.length - 1; ix >= 0; --ix) {
              if (cTileMatch[ix]) {
                this.setTileDef(ix, cfpInt);
              }
            }
          } else if (specType == 1) {
            for (int ix = cCompMatch.length - 1; ix >= 0; --ix) {
              if (cCompMatch[ix]) { // The component matches,
                                    // set the value
                this.setCompDef(ix, cfpInt);
              }
            }
          } else {
            for (int ix = cTileMatch.length - 1; ix >= 0; --ix) {
              for (int c = cCompMatch.length - 1; c >= 0; --c) {
                if (cTileMatch[ix] && cCompMatch[c]) {
                  this.setTileCompVal(ix, c, cfpInt);
                }
              }
            }
          }

          // Clearing here ties each value to the selection just before it, so a bare number that
          // follows sets the default again.
          specType = 0;
          cTileMatch = null;
          cCompMatch = null;
          break;
        }
      }
    }

    if (null == this.getDefault()) {
      int i = 0;

      // Counts the specValType entries still at type 0, using type and tileMapping as the tile and
      // component counts.
      for (int t = type - 1; t >= 0; --t) {
        for (int c = tileMapping - 1; c >= 0; --c) {
          if (0 == specValType[t][c]) {
            ++i;
          }
        }
      }

      if (i != 0) {
        this.setDefault(new Integer(this.defaultValue));
      } else {
        // Here every entry has its own value, so the value of tile 0, component 0 becomes the
        // default, and the entries that got it through the same route revert to type 0.
        this.setDefault(this.getTileCompVal(0, 0));
        switch (specValType[0][0]) {
          case 1:
            for (int t = type - 1; t >= 0; --t) {
              if (1 == specValType[t][0]) {
                specValType[t][0] = 0;
              }
            }

            compDef[0] = null;
            break;
          case 2:
            for (int c = tileMapping - 1; c >= 0; --c) {
              if (2 == specValType[0][c]) {
                specValType[0][c] = 0;
              }
            }

            tileDef[0] = null;
            break;
          case 3:
            specValType[0][0] = 0;
            tileCompVal.put(com.drew.metadata.ico.Con.j(""), null);
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Creates the spec without parsing options or setting any value here.
   */
  public JpegOptionParser(int type, int tileMapping, byte mapping) {
    super(type, tileMapping, mapping);
  }
}
