/*
 * Abstract RuleNode that is also an ImageSource. It passes bounds and params to the parent
 * unchanged, and offers a static factory that builds a full inverse wavelet transform.
 */
package unnamed;

public abstract class AbstractRuleBase extends RuleNode implements ImageSource {

    public static jj2000.j2k.wavelet.synthesis.InverseWT create(jj2000.j2k.wavelet.synthesis.CBlkWTDataSrcDec valueMap, jj2000.j2k.decoder.DecoderSpecs params) {
        return new jj2000.j2k.wavelet.synthesis.InvWTFull(valueMap, params);
    }

    public AbstractRuleBase(Bounds bounds, CodingParams2 params) {
        super(bounds, params);
    }

}
