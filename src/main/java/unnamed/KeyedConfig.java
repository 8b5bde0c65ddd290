/*
 * Gives typed access to three settings of a profile built on a shared key table, read as an int,
 * an int array or a presence check.
 */
package unnamed;

public class KeyedConfig extends BaseProfile
{
	
	private static final long VERSION_ID = 4050973459348573495L;

	public static final NameTable keyFactory = NameTable.forName(WaveletTree.decode(""));

    /**
     * Created once at class load; each getter and has-check passes one of these same key objects
     * to the base class.
     */
    public static final Object LIST_KEY = keyFactory.createKey(256, Vector34.decode(""));
	public static final Object ALT_KEY = keyFactory.createKey(1556, WaveletTree.decode(""));
    public static final Object MAIN_KEY = keyFactory.createKey(1557, Vector34.decode(""));

	public KeyedConfig() {
		super(keyFactory);
	}
	
	public int getMainInt() {
		return getInt(MAIN_KEY);
	}

	public int getAltInt() {
		return getInt(ALT_KEY);	
	}

	public int[] getListValues() {
		return getIntArray(LIST_KEY);
	}
	
	public boolean hasListKey() {
		return hasValue(LIST_KEY);
	}
	
	public boolean hasMainKey() {
		return hasValue(MAIN_KEY);
	}
	
	public boolean hasAltKey() {
		return hasValue(ALT_KEY);
	}
	
}
