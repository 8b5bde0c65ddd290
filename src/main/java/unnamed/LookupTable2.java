package unnamed;

/**
 * The synthesis wavelet filter specifications of the tiles and components.
 */
public class LookupTable2 extends jj2000.j2k.wavelet.synthesis.SynWTFilterSpec {
    public LookupTable2(int nTiles, int nComps, byte type) {
        super(nTiles, nComps, type);
    }
}
