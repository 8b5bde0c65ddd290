/*
 * Holds the coding option specs as public fields, each built from the same two sizes, and offers
 * copy() to duplicate them. The constructor fills every field except quantizer, which stays null
 * until it is assigned from outside. copy() clones the whole object and then puts getCopy()
 * results into six of the specs, plus quantizer when one is set.
 */
package unnamed;

public class CodingParams2 implements Cloneable {

    public LookupTable2 dwt;
    public jj2000.j2k.IntegerSpec tileCoder;
    public jj2000.j2k.ModuleSpec lowPass;
    public TaggedText quantizer;
    public jj2000.j2k.ModuleSpec highPass;
    public jj2000.j2k.IntegerSpec waveletCoder;
    public jj2000.j2k.ModuleSpec scaleParam;
    public jj2000.j2k.ModuleSpec topParam;
    public jj2000.j2k.ModuleSpec leftParam;
    public RoiSpec roiParam;
    public JpegOptionParser imageCoder;
    public EntropyCoderSpec entropyCoder;
    public OptionSpec rateCoder;
    public jj2000.j2k.ModuleSpec countParam;
    public SelectorTable bandParam;
    public jj2000.j2k.ModuleSpec offsetParam;
    public jj2000.j2k.IntegerSpec baseCoder;
    public CodeBlockOptions boundaryParam;

    /**
     * Each spec gets res and blk plus a third byte argument. The first group below passes 2 and
     * the second group passes 1.
     */
    public CodingParams2(int res, int blk) {
        rateCoder = new OptionSpec(res, blk, (byte) 2);
        entropyCoder = new EntropyCoderSpec(res, blk, (byte) 2);
        imageCoder = new JpegOptionParser(res, blk, (byte) 2);
        dwt = new LookupTable2(res, blk, (byte) 2);
        waveletCoder = new jj2000.j2k.IntegerSpec(res, blk, (byte) 2);
        bandParam = new SelectorTable(res, blk, (byte) 2);
        lowPass = new jj2000.j2k.ModuleSpec(res, blk, (byte) 2);
        offsetParam = new jj2000.j2k.ModuleSpec(res, blk, (byte) 2);
        boundaryParam = new CodeBlockOptions(res, blk, (byte) 2);
        // roiParam receives waveletCoder, so waveletCoder must be built before this line.
        roiParam = new RoiSpec(res, blk, (byte) 2, waveletCoder);

        tileCoder = new jj2000.j2k.IntegerSpec(res, blk, (byte) 1);
        this.baseCoder = new jj2000.j2k.IntegerSpec(res, blk, (byte) 1);
        countParam = new jj2000.j2k.ModuleSpec(res, blk, (byte) 1);
        scaleParam = new jj2000.j2k.ModuleSpec(res, blk, (byte) 1);
        leftParam = new jj2000.j2k.ModuleSpec(res, blk, (byte) 1);
        topParam = new jj2000.j2k.ModuleSpec(res, blk, (byte) 1);
        highPass = new jj2000.j2k.ModuleSpec(res, blk, (byte) 1);
        // topParam is the only spec given a default here, and that default is false.
        topParam.setDefault(new Boolean(false));
    }

    public CodingParams2 copy() {
        CodingParams2 that;
        try {
            // Object.clone makes a shallow copy. Fields not reassigned below, such as roiParam,
            // lowPass and the whole byte-1 group, stay the same objects in both instances.
            that = (CodingParams2) clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so clone() is not expected to throw here; the
            // checked exception is rethrown as an Error.
            throw new Error(PaletteQuantizer.unscramble(""));
        }

        that.rateCoder = (OptionSpec) rateCoder.getCopy();
        that.entropyCoder = (EntropyCoderSpec) entropyCoder.getCopy();
        that.imageCoder = (JpegOptionParser) imageCoder.getCopy();
        that.dwt = (LookupTable2) dwt.getCopy();
        that.waveletCoder = (jj2000.j2k.IntegerSpec) waveletCoder.getCopy();
        that.bandParam = (SelectorTable) bandParam.getCopy();
        // quantizer is null unless it was assigned after construction, so it is only replaced when
        // present.
        if (quantizer != null) {
            that.quantizer = (TaggedText) quantizer.getCopy();
        }
        return that;

    }

}
