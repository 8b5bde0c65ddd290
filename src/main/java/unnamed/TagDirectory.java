/*
 * A typed view over a BaseProfile whose entries are keyed by numeric tags. The static block
 * registers each tag number, with a label from a decoder, in one shared NameTable and keeps the
 * returned key in a keyForN field. Each has method tests one key with hasEntry. Each getter reads
 * one key as an int, string, byte array or int array, often wrapping the int through a type's of,
 * ofCode, fromCode or create method.
 */
package unnamed;

public class TagDirectory extends BaseProfile {
    /**
     * A fixed serial version keeps serialized instances compatible as long as the serialized form
     * is unchanged.
     */
    private static final long serialVersionUID = 4390583459348573495L;
    public static final Object keyFor5120;
    public static final Object keyFor4113;
    public static final Object keyFor4353;
    public static final Object keyFor4097;
    /**
     * Static initializers run in textual order, so this table is created before the static block
     * below registers into it.
     */
    public static final NameTable tagFactory = NameTable.intern(
            StringRegistry.unscramble(""));
    public static final Object keyFor5129;
    public static final Object keyFor4145;
    public static final Object keyFor5128;
    public static final Object keyFor4112;
    public static final Object keyFor4129;
    public static final Object keyFor0;
    public static final Object keyFor16;
    public static final Object keyFor4352;
    public static final Object keyFor4866;
    public static final Object keyFor4864;
    public static final Object keyFor4096;
    public static final Object keyFor4867;
    public static final Object keyFor4146;
    public static final Object keyFor4130;
    public static final Object keyFor4608;
    public static final Object keyFor4098;
    public static final Object keyFor4128;
    public static final Object keyFor4099;
    public static final Object keyFor4624;
    public static final Object keyFor5130;
    public static final Object keyFor16640;
    public static final Object keyFor4865;
    public static final Object keyFor4144;
    public static final Object keyFor4131;

    static {
        // Tag numbers group by their high byte: 0 and 16, then 0x10xx, 0x11xx, 0x12xx, 0x13xx,
        // 0x14xx and 0x4100. The labels alternate between two decoder calls.
        keyFor0 = tagFactory.register(0, de.schlichtherle.license.NuL.j(""));
        keyFor16 = tagFactory.register(16, StringRegistry.unscramble(""));

        keyFor4096 = tagFactory.register(4096, de.schlichtherle.license.NuL.j(""));
        keyFor4097 = tagFactory.register(4097, StringRegistry.unscramble(""));
        keyFor4098 = tagFactory.register(4098, de.schlichtherle.license.NuL.j(""));
        keyFor4099 = tagFactory.register(4099, StringRegistry.unscramble(""));

        keyFor4112 = tagFactory.register(4112, de.schlichtherle.license.NuL.j(""));
        keyFor4113 = tagFactory.register(4113, StringRegistry.unscramble(""));

        keyFor4128 = tagFactory.register(4128, de.schlichtherle.license.NuL.j(""));
        keyFor4129 = tagFactory.register(4129, StringRegistry.unscramble(""));
        keyFor4130 = tagFactory.register(4130, de.schlichtherle.license.NuL.j(""));
        keyFor4131 = tagFactory.register(4131, StringRegistry.unscramble(""));
        keyFor4144 = tagFactory.register(4144, de.schlichtherle.license.NuL.j(""));
        keyFor4145 = tagFactory.register(4145, StringRegistry.unscramble(""));
        keyFor4146 = tagFactory.register(4146, de.schlichtherle.license.NuL.j(""));

        keyFor4352 = tagFactory.register(4352, StringRegistry.unscramble(""));
        keyFor4353 = tagFactory.register(4353, de.schlichtherle.license.NuL.j(""));

        keyFor4608 = tagFactory.register(4608, StringRegistry.unscramble(""));

        keyFor4624 = tagFactory.register(4624, de.schlichtherle.license.NuL.j(""));

        keyFor4864 = tagFactory.register(4864, StringRegistry.unscramble(""));
        keyFor4865 = tagFactory.register(4865, de.schlichtherle.license.NuL.j(""));
        keyFor4866 = tagFactory.register(4866, StringRegistry.unscramble(""));
        keyFor4867 = tagFactory.register(4867, de.schlichtherle.license.NuL.j(""));

        keyFor5120 = tagFactory.register(5120, StringRegistry.unscramble(""));
        keyFor5128 = tagFactory.register(5128, de.schlichtherle.license.NuL.j(""));
        keyFor5129 = tagFactory.register(5129, StringRegistry.unscramble(""));
        keyFor5130 = tagFactory.register(5130, de.schlichtherle.license.NuL.j(""));

        keyFor16640 = tagFactory.register(16640, StringRegistry.unscramble(""));
    }

    public boolean hasWidthTag() {
        return this.hasEntry(keyFor5120);
    }

    public boolean hasSamplesTag() {
        return this.hasEntry(keyFor16640);
    }

    public boolean hasHeightTag() {
        return this.hasEntry(keyFor5129);
    }

    /**
     * hasTimeTag checks the presence of this tag.
     */
    public Category getColorMap() {
        return Category.fromCode(this.getInt(keyFor4112));
    }

    public boolean hasDescriptionTag() {
        return this.hasEntry(keyFor16);
    }

    /**
     * hasTileTag tests the same tag that is read here.
     */
    public String getDescription() {
        return this.getString(keyFor4096);
    }

    public boolean hasCompressionTag() {
        return this.hasEntry(keyFor4144);
    }

    /**
     * hasCompressionTag tests this tag.
     */
    public CompressionMode getCompression() {
        return CompressionMode.ofCode(this.getInt(keyFor4144));
    }

    public boolean hasPlanesTag() {
        return this.hasEntry(keyFor4129);
    }

    public boolean hasResolutionTag() {
        return this.hasEntry(keyFor4352);
    }

    public boolean hasVersionTag() {
        return this.hasEntry(keyFor4097);
    }

    public boolean hasOffsetTag() {
        return this.hasEntry(keyFor5130);
    }

    public boolean hasFlagTag() {
        return this.hasEntry(keyFor4866);
    }

    /**
     * This reads the tag that hasHeightTag tests.
     */
    public byte[] getPaletteBytes() {
        return this.getBytes(keyFor5129);
    }

    /**
     * This tag is the one hasResolutionUnitTag tests.
     */
    public byte[] getPaletteBytesAlt() {
        return this.getBytes(keyFor0);
    }

    /**
     * Passes the shared tag table to BaseProfile, so every instance resolves the same registered
     * keys.
     */
    public TagDirectory() {
        super(tagFactory);
    }

    /**
     * hasBitDepthTag tests this tag.
     */
    public int getBitDepth() {
        return this.getInt(keyFor4353);
    }

    /**
     * hasLayerTag tests this tag.
     */
    public DataFormat getPixelFormat() {
        return DataFormat.of(this.getInt(keyFor4865));
    }

    /**
     * hasGammaTag tests this tag.
     */
    public int getBitsPerPixel() {
        return this.getInt(keyFor4867);
    }

    public boolean hasRowsTag() {
        return this.hasEntry(keyFor4864);
    }

    /**
     * hasPlanesTag tests this tag.
     */
    public SmallTag getEncoding() {
        return SmallTag.of(this.getInt(keyFor4129));
    }

    public boolean hasBitDepthTag() {
        return this.hasEntry(keyFor4353);
    }

    /**
     * hasStripTag tests this tag.
     */
    public int getSampleCount() {
        return this.getInt(keyFor4624);
    }

    public boolean hasBandsTag() {
        return this.hasEntry(keyFor4099);
    }

    public boolean hasLayerTag() {
        return this.hasEntry(keyFor4865);
    }

    public boolean hasPaletteTag() {
        return this.hasEntry(keyFor5128);
    }

    public boolean hasResolutionUnitTag() {
        return this.hasEntry(keyFor0);
    }

    public boolean hasOrientationTag() {
        return this.hasEntry(keyFor4146);
    }

    public boolean hasXOffsetTag() {
        return this.hasEntry(keyFor4113);
    }

    /**
     * hasFlagTag tests this tag.
     */
    public IntValue getColorSpace() {
        return IntValue.of(this.getInt(keyFor4866));
    }

    /**
     * hasDescriptionTag tests this tag.
     */
    public String getName() {
        return this.getString(keyFor16);
    }

    /**
     * hasOffsetTag tests this tag.
     */
    public int getPlanarConfig() {
        return this.getInt(keyFor5130);
    }

    /**
     * hasBandsTag tests this tag.
     */
    public FilterType getFilter() {
        return FilterType.of(this.getInt(keyFor4099));
    }

    public boolean hasTileTag() {
        return this.hasEntry(keyFor4096);
    }

    public boolean hasStripTag() {
        return this.hasEntry(keyFor4624);
    }

    /**
     * hasPaletteTag tests this tag.
     */
    public byte[] getRawBytes() {
        return this.getBytes(keyFor5128);
    }

    public boolean hasGammaTag() {
        return this.hasEntry(keyFor4867);
    }

    /**
     * hasRowsTag tests this tag.
     */
    public TextSpan getDataLayout() {
        return TextSpan.create(this.getInt(keyFor4864));
    }

    /**
     * hasSamplesTag tests this tag.
     */
    public int getStride() {
        return this.getInt(keyFor16640);
    }

    public boolean hasChannelTag() {
        return this.hasEntry(keyFor4130);
    }

    /**
     * hasCountTag tests this tag.
     */
    public AlphaMode getAlphaMode() {
        return AlphaMode.of(this.getInt(keyFor4098));
    }

    /**
     * hasVersionTag tests this tag.
     */
    public FilterSpec getChecksum() {
        return FilterSpec.of(this.getInt(keyFor4097));
    }

    /**
     * hasXOffsetTag tests this tag.
     */
    public StringUtil getDictionaryTag() {
        return this.getStringEntry(keyFor4113);
    }

    /**
     * hasChannelTag tests this tag.
     */
    public int getLength() {
        return this.getInt(keyFor4130);
    }

    public boolean hasMaskTag() {
        return this.hasEntry(keyFor4608);
    }

    public boolean hasTimeTag() {
        return this.hasEntry(keyFor4112);
    }

    /**
     * hasMaskTag tests this tag.
     */
    public int getQuality() {
        return this.getInt(keyFor4608);
    }

    /**
     * hasWidthTag tests this tag.
     */
    public int getWidth() {
        return this.getInt(keyFor5120);
    }

    /**
     * hasIndexTag tests this tag.
     */
    public PixelFormat getInterlace() {
        return PixelFormat.of(this.getInt(keyFor4145));
    }

    /**
     * hasMarkerTag tests this tag.
     */
    public VersionInfo getFormatVersion() {
        return VersionInfo.of(this.getInt(keyFor4128));
    }

    public boolean hasCountTag() {
        return this.hasEntry(keyFor4098);
    }

    public boolean hasMarkerTag() {
        return this.hasEntry(keyFor4128);
    }

    public boolean hasIndexTag() {
        return this.hasEntry(keyFor4145);
    }

    /**
     * hasSizeTag tests this tag.
     */
    public int[] getSizes() {
        return this.getInts(keyFor4131);
    }

    public boolean hasSizeTag() {
        return this.hasEntry(keyFor4131);
    }

    /**
     * hasResolutionTag tests this tag.
     */
    public IntegerLabel getRecordType() {
        return IntegerLabel.of(this.getInt(keyFor4352));
    }

    /**
     * hasOrientationTag tests this tag.
     */
    public int getRecordCount() {
        return this.getInt(keyFor4146);
    }
}
