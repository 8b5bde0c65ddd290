package unnamed;

public class CodingParams2 implements Cloneable {

    public LookupTable2 dwt;
    public jj2000.j2k.coN tileCoder;
    public jj2000.j2k.Con lowPass;
    public TaggedText quantizer;
    public jj2000.j2k.Con highPass;
    public jj2000.j2k.coN waveletCoder;
    public jj2000.j2k.Con scaleParam;
    public jj2000.j2k.Con topParam;
    public jj2000.j2k.Con leftParam;
    public RoiSpec roiParam;
    public JpegOptionParser imageCoder;
    public EntropyCoderSpec entropyCoder;
    public OptionSpec rateCoder;
    public jj2000.j2k.Con countParam;
    public SelectorTable bandParam;
    public jj2000.j2k.Con offsetParam;
    public jj2000.j2k.coN baseCoder;
    public CodeBlockOptions boundaryParam;

    public CodingParams2(int res, int blk) {
        rateCoder = new OptionSpec(res, blk, (byte) 2);
        entropyCoder = new EntropyCoderSpec(res, blk, (byte) 2);
        imageCoder = new JpegOptionParser(res, blk, (byte) 2);
        dwt = new LookupTable2(res, blk, (byte) 2);
        waveletCoder = new jj2000.j2k.coN(res, blk, (byte) 2);
        bandParam = new SelectorTable(res, blk, (byte) 2);
        lowPass = new jj2000.j2k.Con(res, blk, (byte) 2);
        offsetParam = new jj2000.j2k.Con(res, blk, (byte) 2);
        boundaryParam = new CodeBlockOptions(res, blk, (byte) 2);
        roiParam = new RoiSpec(res, blk, (byte) 2, waveletCoder);

        tileCoder = new jj2000.j2k.coN(res, blk, (byte) 1);
        this.baseCoder = new jj2000.j2k.coN(res, blk, (byte) 1);
        countParam = new jj2000.j2k.Con(res, blk, (byte) 1);
        scaleParam = new jj2000.j2k.Con(res, blk, (byte) 1);
        leftParam = new jj2000.j2k.Con(res, blk, (byte) 1);
        topParam = new jj2000.j2k.Con(res, blk, (byte) 1);
        highPass = new jj2000.j2k.Con(res, blk, (byte) 1);
        topParam.j(new Boolean(false));
    }

    public CodingParams2 copy() {
        CodingParams2 that;
        try {
            that = (CodingParams2) clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(PaletteQuantizer.unscramble(""));
        }

        that.rateCoder = (OptionSpec) rateCoder.j();
        that.entropyCoder = (EntropyCoderSpec) entropyCoder.j();
        that.imageCoder = (JpegOptionParser) imageCoder.j();
        that.dwt = (LookupTable2) dwt.j();
        that.waveletCoder = (jj2000.j2k.coN) waveletCoder.j();
        that.bandParam = (SelectorTable) bandParam.j();
        if (quantizer != null) {
            that.quantizer = (TaggedText) quantizer.j();
        }
        return that;

    }

}
