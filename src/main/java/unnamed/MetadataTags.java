/*
 * Gives a typed view over a tag-keyed profile held by BaseProfile. The static block interns one
 * NameTable and registers each tag key in it under a numeric code; the no-arg constructor passes
 * that table to the superclass. Accessors read a key through the inherited getters (getInt,
 * getIntValue, getString, getBytes, getIntArray, getConstant, getConstantArray), and hasTag
 * reports whether a key is present. Many string tags are passed through a lookup type's fromName,
 * forName or of factory to get a typed value. Instance accessors rely on class initialisation
 * having run the static block first.
 */
package unnamed;

public class MetadataTags extends BaseProfile
{
	/**
	 * Each tag field holds the key object returned by register, which accessors pass back to the
	 * inherited getters.
	 */
	public static final Object tagPreview;
	public static final Object tagThumbnail;
	public static final Object tagSubject;
	public static final Object tagComment;
	public static final Object tagRating;
	public static final Object tagTitle;
	public static final Object tagKeywords;
	public static final Object tagGps;
	public static final Object tagOrientation;
	public static final Object tagShutter;
	public static final Object tagFlash;
	public static final Object tagMake;
	public static final Object tagModel;
	public static final Object tagFocal;
	public static final Object tagLens;
	public static final Object tagIso;
	public static final Object tagWidth;
	public static final Object tagHeight;
	public static final Object tagArtist;
	public static final Object tagDate;
	public static final Object tagAperture;
	public static final Object tagExposure;
	public static final Object tagSerial;
	public static final Object tagLatitude;
	public static final Object tagSoftware;
	public static final Object tagCopyright;
	public static final Object tagDescription;
	public static final Object tagOwner;
	public static final Object tagVersion;
	public static final Object tagXResolution;
	public static final Object tagYResolution;
	public static final Object tagUnit;
	public static final Object tagColorSpace;
	public static final Object tagPageCount;
	public static final Object tagCategory;
	public static final Object tagSceneType;
	public static final Object tagMakerNote;
	public static final Object tagUserComment;
	/**
	 * The one table shared by all keys; it is also the table each instance hands to BaseProfile,
	 * so keys and instances use the same names.
	 */
	public static final NameTable tagTable;
	public static final Object tagCreator;
	public static final Object tagLabel;
	public static final Object tagPrint;
	public static final Object tagRevision;
	public static final Object tagPublisher;
	public static final Object tagLabelX;
	public static final Object tagRaw;
	public static final Object tagContact;
	public static final Object tagHistory;
	public static final Object tagSettings;
	public static final Object tagSheet;
	public static final Object tagCount;
	public static final Object tagNote;
	public static final Object tagStamp;
	public static final Object tagSource;
	public static final Object tagMeta;
	/**
	 * Java serialization compares this value by name when reading a stream, so changing it breaks
	 * compatibility with data already written.
	 */
	private static final long serialVersionUID = 1237805638960118907L;
	public static final Object tagFlags;
	public static final Object tagBlob;
	public static final Object tagSpan;
	public static final Object tagDepth;

	/**
	 * Reads tagCount; the method name and the tag name differ.
	 */
	public int getLength() {
		return getInt(tagCount);
	}

	/**
	 * Presence check only; getIsoValues reads the same key as an int array.
	 */
	public boolean hasIso() {
		return hasTag(tagIso);
	}

	public boolean hasLabelX() {
		return hasTag(tagLabelX);
	}

	public int getXResolution() {
		return getInt(tagXResolution);
	}

	public boolean hasRating() {
		return hasTag(tagRating);
	}

	public boolean hasHeight() {
		return hasTag(tagHeight);
	}

	public String getTitle() {
		return getString(tagTitle);
	}

	/**
	 * The text of tagSubject is mapped through NamedColor.fromName; the result for an absent tag
	 * depends on getString and fromName.
	 */
	public NamedColor getSubjectInfo() {
		return NamedColor.fromName(getString(tagSubject));
	}

	/**
	 * Returns the raw bytes as getBytes gives them; no conversion happens here.
	 */
	public byte[] getSettings() {
		return getBytes(tagSettings);
	}

	/**
	 * Returns every int stored under tagExposure, not just one.
	 */
	public int[] getExposures() {
		return getIntArray(tagExposure);
	}

	/**
	 * Turns the tagVersion string into a VersionInfo through its fromName factory.
	 */
	public VersionInfo getVersionInfo() {
		return VersionInfo.fromName(getString(tagVersion));
	}

	public boolean hasOrientation() {
		return hasTag(tagOrientation);
	}

	public int[] getIsoValues() {
		return getIntArray(tagIso);
	}

	public int getSpan() {
		return getInt(tagSpan);
	}

	public boolean hasPrint() {
		return hasTag(tagPrint);
	}

	/**
	 * Reads one constant lookup value; getSheets and getFlagsList read arrays of the same type.
	 */
	public ConstantLookupA getThumbnail() {
		return getConstant(tagThumbnail);
	}

	public int getPageCount() {
		return getInt(tagPageCount);
	}

	public boolean hasTitle() {
		return hasTag(tagTitle);
	}

	public byte[] getDescriptionBytes() {
		return getBytes(tagDescription);
	}

	public boolean hasDate() {
		return hasTag(tagDate);
	}

	public boolean hasFlash() {
		return hasTag(tagFlash);
	}

	public byte[] getPublisherBytes() {
		return getBytes(tagPublisher);
	}

	/**
	 * Reads tagLabel, not tagLabelX; getLabelX returns that second tag as plain text.
	 */
	public TypeKind getTypeKind() {
		return TypeKind.forName(getString(tagLabel));
	}

	public boolean hasSoftware() {
		return hasTag(tagSoftware);
	}

	public byte[] getNoteBytes() {
		return getBytes(tagNote);
	}

	public byte[] getMakerNote() {
		return getBytes(tagMakerNote);
	}

	/**
	 * Returns every constant lookup value stored under tagSheet.
	 */
	public ConstantLookupA[] getSheets() {
		return getConstantArray(tagSheet);
	}

	public int getBlobSize() {
		return getInt(tagBlob);
	}

	/**
	 * Reads tagDate as an int, while hasDate only tests for the key.
	 */
	public int getDateIndex() {
		return getInt(tagDate);
	}

	public byte[] getOrientationBytes() {
		return getBytes(tagOrientation);
	}

	public boolean hasOwner() {
		return hasTag(tagOwner);
	}

	public boolean hasUserComment() {
		return hasTag(tagUserComment);
	}

	public boolean hasSource() {
		return hasTag(tagSource);
	}

	public String getRevision() {
		return getString(tagRevision);
	}

	public boolean hasWidth() {
		return hasTag(tagWidth);
	}

	public boolean hasMake() {
		return hasTag(tagMake);
	}

	public boolean hasLatitude() {
		return hasTag(tagLatitude);
	}

	/**
	 * Reads tagGps as text and maps it through Variant.fromName.
	 */
	public Variant getVariant() {
		return Variant.fromName(getString(tagGps));
	}

	public NamedConstant getCreatorInfo() {
		return NamedConstant.fromName(getString(tagCreator));
	}

	/**
	 * Returns the string unchanged, with no lookup type applied.
	 */
	public String getLabelX() {
		return getString(tagLabelX);
	}

	public boolean hasSceneType() {
		return hasTag(tagSceneType);
	}

	public NamedValue2 getPreviewInfo() {
		return NamedValue2.fromName(getString(tagPreview));
	}

	public boolean hasCategory() {
		return hasTag(tagCategory);
	}

	public boolean hasStamp() {
		return hasTag(tagStamp);
	}

	public String getArtist() {
		return getString(tagArtist);
	}

	public int[] getDepths() {
		return getIntArray(tagDepth);
	}

	/**
	 * Reads the same key that hasRating tests, as a single int.
	 */
	public int getRatingValue() {
		return getInt(tagRating);
	}

	public int getApertureValue() {
		return getInt(tagAperture);
	}

	public boolean hasNote() {
		return hasTag(tagNote);
	}

	public boolean hasVersion() {
		return hasTag(tagVersion);
	}

	public boolean hasBlob() {
		return hasTag(tagBlob);
	}

	public boolean hasCopyright() {
		return hasTag(tagCopyright);
	}

	/**
	 * tagCopyright is read as an int here; it is registered under one of the hex codes.
	 */
	public int getCopyrightValue() {
		return getInt(tagCopyright);
	}

	/**
	 * Reads tagOwner as text and turns it into a Category2 by name.
	 */
	public Category2 getOwnerInfo() {
		return Category2.fromName(getString(tagOwner));
	}

	public boolean hasCreator() {
		return hasTag(tagCreator);
	}

	public boolean hasHistory() {
		return hasTag(tagHistory);
	}

	public boolean hasFlags() {
		return hasTag(tagFlags);
	}

	public boolean hasComment() {
		return hasTag(tagComment);
	}

	public byte[] getFlashBytes() {
		return getBytes(tagFlash);
	}

	/**
	 * Reads tagLens as text and maps it through ZoneInfo.fromName.
	 */
	public ZoneInfo getLensInfo() {
		return ZoneInfo.fromName(getString(tagLens));
	}

	public boolean hasContact() {
		return hasTag(tagContact);
	}

	public boolean hasLens() {
		return hasTag(tagLens);
	}

	/**
	 * Reads tagStamp as text and turns it into a TypeTag by name.
	 */
	public TypeTag getStampInfo() {
		return TypeTag.fromName(getString(tagStamp));
	}

	public boolean hasGps() {
		return hasTag(tagGps);
	}

	public boolean hasFocal() {
		return hasTag(tagFocal);
	}

	public ConstantLookupA getShutterInfo() {
		return getConstant(tagShutter);
	}

	public int getLatitudeValue() {
		return getInt(tagLatitude);
	}

	public boolean hasPageCount() {
		return hasTag(tagPageCount);
	}

	public byte[] getUnitBytes() {
		return getBytes(tagUnit);
	}

	public byte[] getKeywordsBytes() {
		return getBytes(tagKeywords);
	}

	public boolean hasPublisher() {
		return hasTag(tagPublisher);
	}

	public boolean hasSpan() {
		return hasTag(tagSpan);
	}

	public int[] getColorSpaces() {
		return getIntArray(tagColorSpace);
	}

	public int getWidthValue() {
		return getInt(tagWidth);
	}

	public boolean hasModel() {
		return hasTag(tagModel);
	}

	public boolean hasShutter() {
		return hasTag(tagShutter);
	}

	/**
	 * Uses the forName factory, as getTypeKind and getModelInfo do, where most other lookups use
	 * fromName or of.
	 */
	public ValueKind2 getPrintInfo() {
		return ValueKind2.forName(getString(tagPrint));
	}

	public boolean hasArtist() {
		return hasTag(tagArtist);
	}

	public boolean hasThumbnail() {
		return hasTag(tagThumbnail);
	}

	/**
	 * Static initialisation has already filled tagTable by the time any instance is built, so
	 * super never receives an empty field.
	 */
	public MetadataTags() {
		super(tagTable);
	}

	public boolean hasExposure() {
		return hasTag(tagExposure);
	}

	public byte[] getCommentBytes() {
		return getBytes(tagComment);
	}

	/**
	 * Reads tagMeta as text and turns it into a ParseMode by name.
	 */
	public ParseMode getMetaInfo() {
		return ParseMode.fromName(getString(tagMeta));
	}

	public boolean hasSubject() {
		return hasTag(tagSubject);
	}

	/**
	 * Uses getIntValue instead of getInt; how the two inherited getters differ decides how the
	 * value is converted.
	 */
	public int getSoftwareCode() {
		return getIntValue(tagSoftware);
	}

	public int[] getHistoryValues() {
		return getIntArray(tagHistory);
	}

	public int getFocalValue() {
		return getInt(tagFocal);
	}

	public byte[] getRawBytes() {
		return getBytes(tagRaw);
	}

	/**
	 * Reads tagUserComment as text and converts it with IptcTagKey.of.
	 */
	public IptcTagKey getUserCommentInfo() {
		return IptcTagKey.of(getString(tagUserComment));
	}

	public boolean hasDescription() {
		return hasTag(tagDescription);
	}

	public boolean hasSerial() {
		return hasTag(tagSerial);
	}

	public byte[] getCategoryBytes() {
		return getBytes(tagCategory);
	}

	/**
	 * Reads tagSerial as text and turns it into a SerialInfo by name.
	 */
	public SerialInfo getSerialInfo() {
		return SerialInfo.fromName(getString(tagSerial));
	}

	public boolean hasMeta() {
		return hasTag(tagMeta);
	}

	public TextPairType getSourceInfo() {
		return TextPairType.fromName(getString(tagSource));
	}

	/**
	 * Reads tagModel as text and maps it through Alphabet.forName.
	 */
	public Alphabet getModelInfo() {
		return Alphabet.forName(getString(tagModel));
	}

	public byte[] getSceneTypeBytes() {
		return getBytes(tagSceneType);
	}

	public boolean hasUnit() {
		return hasTag(tagUnit);
	}

	public boolean hasSheet() {
		return hasTag(tagSheet);
	}

	public boolean hasYResolution() {
		return hasTag(tagYResolution);
	}

	public boolean hasLabel() {
		return hasTag(tagLabel);
	}

	public boolean hasXResolution() {
		return hasTag(tagXResolution);
	}

	public boolean hasSettings() {
		return hasTag(tagSettings);
	}

	public boolean hasCount() {
		return hasTag(tagCount);
	}

	public boolean hasDepth() {
		return hasTag(tagDepth);
	}

	public boolean hasPreview() {
		return hasTag(tagPreview);
	}

	public boolean hasKeywords() {
		return hasTag(tagKeywords);
	}

	public boolean hasRevision() {
		return hasTag(tagRevision);
	}

	/**
	 * Reads tagHeight as an array of constant lookups, not as an int; hasHeight tests the same
	 * key.
	 */
	public ConstantLookupA[] getHeightSheets() {
		return getConstantArray(tagHeight);
	}

	public boolean hasColorSpace() {
		return hasTag(tagColorSpace);
	}

	public ConstantLookupA[] getFlagsList() {
		return getConstantArray(tagFlags);
	}

	public boolean hasMakerNote() {
		return hasTag(tagMakerNote);
	}

	public boolean hasAperture() {
		return hasTag(tagAperture);
	}

	/**
	 * Reads tagMake as text and turns it into a MakeInfo by name.
	 */
	public MakeInfo getMakeInfo() {
		return MakeInfo.fromName(getString(tagMake));
	}

	/**
	 * Y resolution is read as text through XmlNamespace.of, while getXResolution reads its tag as
	 * an int.
	 */
	public XmlNamespace getYResolutionInfo() {
		return XmlNamespace.of(getString(tagYResolution));
	}

	public boolean hasRaw() {
		return hasTag(tagRaw);
	}

	/**
	 * Reads the int with getIntValue, then turns it into a TagType3 with of.
	 */
	public TagType3 getContactCode() {
		return TagType3.of(getIntValue(tagContact));
	}


	static {
		// The table must be interned before the first register call below, which is made on it.
		tagTable = NameTable.intern(StringCodec.decode(""));
		// Each call pairs a numeric code with a decoded name and returns the key. All codes used
		// here are distinct and not contiguous: 1 to 29, 128 to 171, then a hex group.
		tagRaw = tagTable.register(1, BinaryCodec.decode(""));
		tagIso = tagTable.register(2, StringCodec.decode(""));
		tagMake = tagTable.register(3, BinaryCodec.decode(""));
		tagVersion = tagTable.register(4, StringCodec.decode(""));
		tagSubject = tagTable.register(5, BinaryCodec.decode(""));
		tagYResolution = tagTable.register(6, StringCodec.decode(""));
		tagSource = tagTable.register(7, BinaryCodec.decode(""));
		tagModel = tagTable.register(8, StringCodec.decode(""));
		tagOwner = tagTable.register(9, BinaryCodec.decode(""));
		tagAperture = tagTable.register(11, StringCodec.decode(""));
		tagSheet = tagTable.register(12, BinaryCodec.decode(""));
		tagMakerNote = tagTable.register(13, StringCodec.decode(""));
		tagDescription = tagTable.register(14, BinaryCodec.decode(""));
		tagLens = tagTable.register(15, StringCodec.decode(""));
		tagCategory = tagTable.register(16, BinaryCodec.decode(""));
		tagXResolution = tagTable.register(17, StringCodec.decode(""));
		tagPublisher = tagTable.register(18, BinaryCodec.decode(""));
		tagHistory = tagTable.register(19, StringCodec.decode(""));
		tagColorSpace = tagTable.register(22, BinaryCodec.decode(""));
		tagWidth = tagTable.register(24, StringCodec.decode(""));
		tagRating = tagTable.register(25, BinaryCodec.decode(""));
		tagDepth = tagTable.register(27, StringCodec.decode(""));
		tagArtist = tagTable.register(29, BinaryCodec.decode(""));
		tagPrint = tagTable.register(128, StringCodec.decode(""));
		tagPreview = tagTable.register(129, BinaryCodec.decode(""));
		tagUserComment = tagTable.register(130, StringCodec.decode(""));
		tagSoftware = tagTable.register(131, BinaryCodec.decode(""));
		tagHeight = tagTable.register(132, StringCodec.decode(""));
		tagShutter = tagTable.register(133, BinaryCodec.decode(""));
		tagThumbnail = tagTable.register(134, StringCodec.decode(""));
		tagContact = tagTable.register(135, BinaryCodec.decode(""));
		tagSettings = tagTable.register(136, StringCodec.decode(""));
		tagBlob = tagTable.register(137, BinaryCodec.decode(""));
		tagNote = tagTable.register(139, StringCodec.decode(""));
		tagKeywords = tagTable.register(140, BinaryCodec.decode(""));
		tagStamp = tagTable.register(141, StringCodec.decode(""));
		tagRevision = tagTable.register(142, BinaryCodec.decode(""));
		tagTitle = tagTable.register(143, StringCodec.decode(""));
		tagCreator = tagTable.register(144, BinaryCodec.decode(""));
		tagCount = tagTable.register(146, StringCodec.decode(""));
		tagLatitude = tagTable.register(147, BinaryCodec.decode(""));
		tagFocal = tagTable.register(148, StringCodec.decode(""));
		tagMeta = tagTable.register(149, BinaryCodec.decode(""));
		tagOrientation = tagTable.register(150, StringCodec.decode(""));
		tagSceneType = tagTable.register(151, BinaryCodec.decode(""));
		tagComment = tagTable.register(152, StringCodec.decode(""));
		tagExposure = tagTable.register(153, BinaryCodec.decode(""));
		tagFlags = tagTable.register(154, StringCodec.decode(""));
		tagLabelX = tagTable.register(160, BinaryCodec.decode(""));
		tagDate = tagTable.register(162, StringCodec.decode(""));
		tagSpan = tagTable.register(167, BinaryCodec.decode(""));
		tagSerial = tagTable.register(169, StringCodec.decode(""));
		tagLabel = tagTable.register(170, BinaryCodec.decode(""));
		tagGps = tagTable.register(171, StringCodec.decode(""));
		// The remaining codes are written in hex and sit well above the decimal groups.
		tagFlash = tagTable.register(0xe00, BinaryCodec.decode(""));
		tagUnit = tagTable.register(0xe01, StringCodec.decode(""));
		tagCopyright = tagTable.register(0xe0e, BinaryCodec.decode(""));
		tagPageCount = tagTable.register(0xe10, StringCodec.decode(""));
	}
}
