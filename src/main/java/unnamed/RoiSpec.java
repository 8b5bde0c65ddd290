package unnamed;

import jj2000.j2k.IntegerSpec;

/**
 * The precinct size specifications of the tiles and components, read against their decomposition levels.
 */
public class RoiSpec extends jj2000.j2k.entropy.PrecinctSizeSpec {
    public RoiSpec(int nTiles, int nComps, byte type, IntegerSpec levels) {
        super(nTiles, nComps, type, levels);
    }
}
