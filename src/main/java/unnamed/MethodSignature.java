/*
 * Holds a method's description as a record: access and kind bytes, a packed flags int, a max-stack
 * short, optional annotation, code and debug-info blocks, and parameter and return type blocks.
 * The DataInput constructor reads the header in the order serialize writes it, and the has-bits in
 * flags decide which optional blocks follow, so those bits must match what is actually present.
 * The block setters keep each has-bit in step with whether the block is null. Attribute setters
 * such as setDeprecated and setEnum go through setFlagInverted, so for them a set bit means false.
 */
package unnamed;

public final class MethodSignature extends AbstractRecord {

	/**
	 * Applies the defaults of the two-argument constructor, then replaces both type blocks;
	 * create(spec, params) passes null for returnTypes here.
	 */
	private MethodSignature(byte access, byte kind, Node2[] paramTypes, Node2[] returnTypes) {
		this(access, kind);
		this.paramTypes = DataBlock3.fromMarkers(paramTypes);
		this.returnTypes = DataBlock3.fromMarkers(returnTypes);
	}

	private MethodSignature(byte access, byte kind) {
		this.access = access;
		this.kind = kind;

		flags = flagsNotSetMask.mergeShifted(flags, -1);
		flags = flagsMaskTwo.mergeShifted(flags, 0);

		flags = flagsMaskAll.clearBits(flags);

		maxStack = -32766;

		// The getters for these blocks consult the has-bits rather than the fields, so these nulls
		// are only returned when the matching bit is clear.
		annotationBytesPlaceholder = null;
		codeBlock = null;
		debugInfo = null;

		paramTypes = DataBlock3.fromMarkers(Node2.DEFAULTS);
		returnTypes = DataBlock3.fromMarkers(Node2.DEFAULTS);
	}

	/**
	 * Reads access, kind, two unsigned 16-bit type-block sizes, the flags int and maxStack. The
	 * flags must come before the optional blocks, because their has-bits decide which of those
	 * blocks are parsed.
	 */
	public MethodSignature(DataInput is) {
		access = is.readByte();
		kind = is.readByte();
		int paramTypeDataSize = is.readUShort();
		int returnTypeDataSize = is.readUShort();
		flags = is.readInt();
		maxStack = is.readShort();

		if (hasAnnotations()) annotationBytesPlaceholder = new StateFlags(is);
		if (hasCode()) codeBlock = new PackedFlags(is);
		if (hasDebugInfo()) debugInfo = new DebugInfoBlock(is);

		// The type blocks come last, each sized by the length read at the start.
		paramTypes = DataBlock3.read(paramTypeDataSize, is);
		returnTypes = DataBlock3.read(returnTypeDataSize, is);
	}

	/**
	 * Parses both type strings against spec's context. Access is fixed at 1 and kind comes from
	 * the caller.
	 */
	public static MethodSignature create(Spec spec, byte kind, String params, String returns) {
		Node2[] paramNodes = parseTypes(params, spec);
		Node2[] returnNodes = parseTypes(returns, spec);
		return new MethodSignature((byte) 1, kind, paramNodes, returnNodes);
	}

	/**
	 * Parameters-only variant: access 2, kind 0 and null return types.
	 */
	public static MethodSignature create(Spec spec, String params) {
		Node2[] paramNodes = parseTypes(params, spec);
		return new MethodSignature((byte) 2, (byte) 0, paramNodes, null);
	}

	/**
	 * Returns null for a null string. Otherwise it parses from offset 0 and passes spec's index
	 * within its own context.
	 */
	private static Node2[] parseTypes(String csv, Spec spec) {
		if (csv == null) return null;
		int index = spec.getContext().indexOf(spec);
		Node2[] nodes = Describer.parse(csv, spec.getContext(), 0, index);
		return nodes;
	}

	public byte getAccess() {
		return access;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public Node2[] getParamTypes() {
		return paramTypes.parseMarkers();
	}

	public Node2[] getReturnTypes() {
		return DataBlock3.toMarkers(returnTypes);
	}

	public void setDeprecated(boolean deprecated) {
		// Stores the inverse: setDeprecated(true) clears flagDeprecated, and isDeprecated then
		// reads the cleared bit as true.
		setFlagInverted(deprecated, flagDeprecated);
	}

	public boolean isDeprecated() {
		return isFlagClear(flagDeprecated);
	}

	public void setAbstract(boolean isAbstract) {
		setFlagInverted(isAbstract, flagAbstract);
	}

	public boolean isSynchronized() {
		return isFlagClear(flagMandatory);
	}

	public boolean isStrict() {
		return isFlagClear(flagAbstract);
	}

	public boolean isStrictMode() {
		return isFlagClear(flagStrict);
	}

	public boolean isVarargs() {
		return isFlagClear(flagVarargs);
	}

	public void setBridge(boolean isBridge) {
		setFlagInverted(isBridge, flagBridge);
	}

	public void setVarargs(boolean isVarargs) {
		setFlagInverted(isVarargs, flagVarargs);
	}

	public void clearVarargs() {
		setFlag(false, flagHasExceptions);
	}

	public void setSynthetic(boolean isSynthetic) {
		setFlagInverted(isSynthetic, flagSynthetic);
	}

	public void setAnnotation(boolean isAnnotation) {
		setFlagInverted(isAnnotation, flagAnnotation);
	}

	public void setEnum(boolean isEnum) {
		setFlagInverted(isEnum, flagEnum);
	}

	public void setMandatory(boolean mandatory) {
		setFlagInverted(mandatory, flagMandatory);
	}

	public void setStrict(boolean hasStrict) {
		setFlagInverted(hasStrict, flagStrict);
	}

	public boolean isBridge() {
		return isFlagClear(flagAnnotation);
	}

	public boolean isEnum() {
		return isFlagClear(flagEnum);
	}

	public boolean isNotSynthetic() {
		return isFlagClear(flagSynthetic);
	}

	public boolean isSynthetic() {
		return isFlagClear(flagBridge);
	}

	public int getFlags() {
		return flags;
	}

	public void setAnnotations(StateFlags annotations) {
		this.annotationBytesPlaceholder = annotations;
		// The has-bit follows null-ness, so setAnnotations(null) also stops serialize and
		// getSerializedSize from counting annotation bytes.
		setFlag(annotations != null, flagHasAnnotations);
	}

	public boolean hasAnnotations() {
		return isFlagSet(flagHasAnnotations);
	}

	public StateFlags getAnnotations() {
		// Gated by the has-bit, not by the field itself.
		return hasAnnotations() ? annotationBytesPlaceholder : null;
	}

	/*_ code methods _*/

	public void setCodeBlock(PackedFlags codeBlock) {
		this.codeBlock = codeBlock;
		// Same rule as setAnnotations: a null block clears flagHasCode, so serialize skips
		// writeTo.
		setFlag(codeBlock != null, flagHasCode);
	}

	public boolean hasCode() {
		return isFlagSet(flagHasCode);
	}

	public PackedFlags getCodeBlock() {
		return hasCode() ? codeBlock : null;
	}

	/*_ debug info _*/

	public void setDebugInfo(DebugInfoBlock info) {
		debugInfo = info;
		// A null block clears flagHasDebugInfo, which also drops the 4 bytes from
		// getSerializedSize.
		setFlag(info != null, flagHasDebugInfo);
	}

	public boolean hasDebugInfo() {
		return isFlagSet(flagHasDebugInfo);
	}

	public DebugInfoBlock getDebugInfo() {
		return hasDebugInfo() ? debugInfo : null;
	}

	public void clearSignature() {
		setFlag(false, flagHasSignature);
	}

	public boolean isSign() {
		return isFlagSet(flagHasExceptions);
	}

	public boolean isFinal1() {
		return isFlagSet(flagHasSignature);
	}

	/*_ AbstractRecord _*/

	@Override public int getMaxVersion() {
		return VERSION_CODE;
	}

	/**
	 * Writes a fixed 12-byte header: 1 + 1 bytes, two 16-bit sizes, a 4-byte flags int and a
	 * 2-byte maxStack. Then come the optional blocks whose has-bits are set, and finally both type
	 * blocks.
	 */
	@Override public void serialize(DataWriter dst) {
		int paramTypeDataSize = sizeOf(paramTypes);
		int returnTypeDataSize = sizeOf(returnTypes);

		dst.writeByte(access);
		dst.writeByte(kind);

		dst.writeShort(paramTypeDataSize);
		dst.writeShort(returnTypeDataSize);
		dst.writeInt(flags);
		dst.writeShort(maxStack);

		if (hasAnnotations()) {
			// write raw data
			byte[] rawBytes = annotationBytesPlaceholder.getRawBytes();
			dst.write(rawBytes);
		}

		if (hasCode()) codeBlock.writeTo(dst);
		if (hasDebugInfo()) debugInfo.writeTo(dst);

		paramTypes.writeHeader(dst);
		returnTypes.writeHeader(dst);
	}

	/**
	 * Adds the 12-byte header, both type-block offsets and the optional parts: the annotation byte
	 * count, 8 for a code block and 4 for debug info. With only a code block and type blocks at
	 * offset 0 it returns 20.
	 */
	@Override public int getSerializedSize() {
		int annotationDataSize = hasAnnotations() ? annotationBytesPlaceholder.getRawBytes().length : 0;
		int codeBlockSize = hasCode() ? 8 : 0;
		int debugInfoSize = hasDebugInfo() ? 4 : 0;
		int typeBlocksTotalSize = sizeOf(paramTypes) + sizeOf(returnTypes);
		return 12 + typeBlocksTotalSize + annotationDataSize + codeBlockSize + debugInfoSize;
	}

	/**
	 * Copies flags after construction, which overwrites the defaults the two-argument constructor
	 * applied. It clones each optional block whose has-bit is set and takes the type blocks
	 * through asBlock.
	 */
	@Override public Object clone() {
		MethodSignature copy = new MethodSignature(this.access, this.kind);
		copy.flags = this.flags;
		copy.maxStack = this.maxStack;

		if (hasAnnotations()) copy.annotationBytesPlaceholder = (StateFlags) annotationBytesPlaceholder.clone();
		if (hasCode()) copy.codeBlock = (PackedFlags) codeBlock.clone();
		if (hasDebugInfo()) copy.debugInfo = (DebugInfoBlock) debugInfo.clone();

		copy.paramTypes = paramTypes.asBlock();
		copy.returnTypes = returnTypes.asBlock();

		return copy;
	}

	/**
	 * Builds a one-line summary of access and of the flags in hexadecimal.
	 */
	@Override public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(Labels.decode(""));
		sb.append(NullOutputStream.j("") + access);
		sb.append(Labels.decode("") + Integer.toHexString(getFlags()));
		return sb.toString();
	}

	/*_ -- -- Statics -- -- _*/

	private static BitField bitOf(int mask) {
		// Each mask comes from IntInstanceCache, keyed by the mask value.
		return IntInstanceCache.getInstance(mask);
	}

	private static int sizeOf(DataBlock3 block) {
		// A block's size is its current offset. The same number goes into the written length
		// fields and into getSerializedSize.
		return block.getOffset();
	}

	/*_ - - - flag helpers - - - _*/

	private void setFlagInverted(boolean value, BitField flag) {
		// conditionalInt sets or clears flag's bits according to its boolean, as setFlag(true,
		// flagHasCode) makes hasCode report true. Passing !value here means true clears the bit
		// and false sets it.
		flags = flag.conditionalInt(flags, !value); // Note the NOT
	}

	private void setFlag(boolean value, BitField flag) {
		flags = flag.conditionalInt(flags, value);
	}

	private boolean isFlagSet(BitField flag) {
		return flag.anyBitSet(flags);
	}

	private boolean isFlagClear(BitField flag) {
		return !flag.anyBitSet(flags);
	}

	public void setParamTypes(Node2[] types) {
		paramTypes = DataBlock3.fromMarkers(types);
	}

	public void setReturnTypes(Node2[] types) {
		returnTypes = DataBlock3.fromMarkers(types);
	}

	public static final byte VERSION_MAJOR = 1;
	public static final byte VERSION_MINOR = 2;
	public static final short VERSION_CODE = 433;

	private byte access, kind;

	private DataBlock3 paramTypes;
	private DataBlock3 returnTypes;

	/*_ flags _*/

	private int flags;

	// Bit masks over the {@code flags} field.
	private static final BitField
			flagsNotSetMask = bitOf(0x003FFFFF),
			flagsMaskOne = bitOf(0x00000001),
			flagsMaskTwo = bitOf(0x7c000000),
			flagsMaskAll = bitOf(0x03C00000),

			flagPrivate = bitOf(0x00000002),
			flagProtected = bitOf(0x00000004),
			flagStatic = bitOf(0x00000008),
			flagFinal = bitOf(0x00000010),

			flagSynchronized = bitOf(0x00000020),
			flagVolatile = bitOf(0x00000040),

			flagTransient = bitOf(0x00000080),
			flagNative = bitOf(0x00000100),

			flagInterface = bitOf(0x00000200),
			flagAbstract = bitOf(0x00000400),
			flagStrict = bitOf(0x00000800),

			flagSynthetic = bitOf(0x00001000),
			flagAnnotation = bitOf(0x00002000),
			flagEnum = bitOf(0x00004000),
			flagMandatory = bitOf(0x00008000),
			flagDeprecated = bitOf(0x00010000),
			flagBridge = bitOf(0x00020000),
			flagVarargs = bitOf(0x00040000),

			flagsAccessMask = bitOf(0x00380000),

			flagHasAnnotations = bitOf(0x04000000),
			flagHasExceptions = bitOf(0x08000000),
			flagHasCode = bitOf(0x10000000),
			flagHasDebugInfo = bitOf(0x20000000),
			flagHasSignature = bitOf(0x40000000),
			flagSign = bitOf(0x80000000);

	/**
	 * Raw annotation bytes, written verbatim by serialize and returned only while
	 * flagHasAnnotations is set.
	 */
	private StateFlags annotationBytesPlaceholder;
	/**
	 * Read and written as a signed 16-bit value.
	 */
	private short maxStack;
	private PackedFlags codeBlock;
	private DebugInfoBlock debugInfo;

}
