package unnamed;

/**
 * The quantization step size specifications of the tiles and components.
 */
public class EntropyCoderSpec extends jj2000.j2k.quantization.QuantStepSizeSpec {
    public EntropyCoderSpec(int nTiles, int nComps, byte type) {
        super(nTiles, nComps, type);
    }
}
