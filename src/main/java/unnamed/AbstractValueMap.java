package unnamed;

/**
 * The Class AbstractValueMap.
 */
public abstract class AbstractValueMap extends ForwardingBounds implements
		ValueMapInterface {

	/**
	 * Gets the empty table.
	 *
	 * @return the empty table
	 */
	public static String[][] getEmptyTable() {
		return emptyTable;
	}

	@Override
	public int getCbULX() {
		return source.getCbULX();
	}

	/** The Mode code. */
	public static final char MODE_CODE = 'Q';

	/**
	 * Marks the selected band.
	 *
	 * @param baseLevel
	 *            the base level
	 * @param currentLevel
	 *            the current level
	 */
	public void setTile(final int baseLevel,
			final int currentLevel) {
		source.setTile(baseLevel, currentLevel);
		settledAt = getTileIdx();
		int selectionMode = 0;
		if (((Integer) selector.getTileDef(settledAt)).intValue() == 0) {
			selectionMode = 0;
		} else {
			boolean categorical;
			int rsum = 0;
			final int limit = 	source.getNumComps() > 3 ? 3 
					:	source.getNumComps();
			
			for (int obx = 0; obx < limit; obx++) {
				categorical = lookupTable.isReversible(settledAt, obx);
				if (categorical) {
					rsum++;
				}
			}
			if (rsum == 3) {
				selectionMode = 1;
			} else if (rsum == 0) {
				selectionMode = 2;
			} else {
				throw new IllegalArgumentException(ColorPaletteLookup
						.unscrambleString("") + settledAt);
			}
		}
		switch (selectionMode) {
		case 0:
			activeValues = baseValues;
			break;
		case 1:
			activeValues = jj2000.j2k.image.invcomptransf.InvCompTransf.calcMixedBitDepths(baseValues, 1, null);
			break;
		case 2:
			activeValues = jj2000.j2k.image.invcomptransf.InvCompTransf.calcMixedBitDepths(baseValues, 2, null);
			break;
		default:
			throw new IllegalArgumentException(Vector3.decodeString("")
					+ settledAt);
		}
	}

	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	@Override
	public int getCbULY() {
		return source.getCbULY();
	}

	/**
	 * Gets the node.
	 *
	 * @param baseLevel  the base level
	 * @param currentLevel      the current level
	 * @return the node
	 */
	@Override
	public QuadNode getSynSubbandTree(final int baseLevel, final int currentLevel) {
		return source.getSynSubbandTree(baseLevel, currentLevel);
	}

	/**
	 * Resets the source and reselects the active values.
	 */
	@Override
	public void nextTile() {
		source.nextTile();
		settledAt = getTileIdx();
		switch ((Integer) selector.getTileDef(settledAt)) {
		case 0:
			activeValues = baseValues;
			break;
		case 1:
			activeValues = jj2000.j2k.image.invcomptransf.InvCompTransf.calcMixedBitDepths(baseValues, 1, null);
			break;
		case 2:
			activeValues = jj2000.j2k.image.invcomptransf.InvCompTransf.calcMixedBitDepths(baseValues, 2, null);
			break;
		default:
			throw new IllegalArgumentException(ColorPaletteLookup
					.unscrambleString("") + settledAt);
		}

	}

	/**
	 * Instantiates a new abstract value map.
	 *
	 * @param metaData
	 *            the source
	 * @param values
	 *            the values
	 * @param param
	 *            the param
	 */
	public AbstractValueMap(final SourceMap metaData,
			final int[] values, final CodingParams2 param) {
		super(metaData);
		if (values.length != metaData.getNumComps())
			throw new IllegalArgumentException();
		source = metaData;
		baseValues = values;
		selector = param.bandParam;
		lookupTable = param.dwt;
	}

	/** The source. */
	public SourceMap source;

	/** The active values. */
	public int[] activeValues = null;

	/** The base values. */
	public int[] baseValues = null;

	/** The empty table. */
	private static final String[][] emptyTable = null;
	
	/** The selector. */
	private SelectorTable selector;
	
	/** The lookup table. */
	private LookupTable2 lookupTable;

	@Override
	public int getNomRangeBits(int ward) {
		return activeValues[ward];
	}

}
