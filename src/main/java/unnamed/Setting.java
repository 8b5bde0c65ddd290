/*
 * Defines a fixed set of named settings, each with a key, a label equal to that key, and a boolean
 * flag. Keys are resolved through lookup helpers when the class is initialized. Equality and
 * hashing depend only on the key, so two settings whose lookups return the same key count as
 * equal.
 */
package unnamed;

public class Setting {

	public static final Setting OPTION_I = new Setting(StringLookupA.lookup(""), false);
	public static final Setting OPTION_F = new Setting(Timestamped.lookup(""));
	public static final Setting OPTION_G = new Setting(StringLookupA.lookup(""));
	public static final Setting OPTION_B = new Setting(StringLookupA.lookup(""));
	public static final Setting OPTION_E = new Setting("");
	public static final Setting OPTION_SB = new Setting(Timestamped.lookup(""));
	
	public static final Setting OPTION_C = new Setting(StringLookupA.lookup(""));
	public static final Setting OPTION_K = new Setting(Timestamped.lookup(""));
	public static final Setting OPTION_I2 = new Setting(StringLookupA.lookup(""));
	public static final Setting OPTION_M = new Setting(Timestamped.lookup(""));
	public static final Setting OPTION_A = new Setting(StringLookupA.lookup(""));
	public static final Setting OPTION_H = new Setting(Timestamped.lookup(""));
	public static final Setting OPTION_J = new Setting(Timestamped.lookup(""));
	public static final Setting OPTION_SC = new Setting(StringLookupA.lookup(""));

	public final String key;
	public final String label;
	public final boolean flag;
	
	
	/**
	 * Only OPTION_I uses this form, with its flag set to false.
	 */
	private Setting(String key, boolean flag) {
		super();
		this.key = key;
		this.label = key;
		this.flag = flag;
	}

	
	/**
	 * Flag defaults to true here.
	 */
	private Setting(String key) {
		super();
		this.key = key;
		this.label = key;
		this.flag = true;
	}


	public String toString() {
		return (new StringBuffer()).append("").append(key).append("").append(label).append("").toString();
	}
	
	/**
	 * Kept consistent with equals: both use only key, and a null key would fail in both.
	 */
	public int hashCode(){
		return key.hashCode();
	}
	
	public boolean equals(Object obj){
		if (!(obj instanceof Setting))
			return false;
		
		Setting setting = (Setting)obj;
		
		return setting.key.equals(this.key);
	}
	
	/**
	 * Returns a new array on each call, so changes to it do not affect later calls; OPTION_I comes
	 * first and OPTION_SC last.
	 */
	public static final Setting[] values(){
		return new Setting[]{OPTION_I, OPTION_F, OPTION_G, OPTION_B, OPTION_E, OPTION_SB,
				OPTION_C, OPTION_K, OPTION_I2, OPTION_M, OPTION_A, OPTION_H, OPTION_SC};
	}
	
}
