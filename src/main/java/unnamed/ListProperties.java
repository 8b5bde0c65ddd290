/*
 * Properties that also store string lists as numbered keys: a list under key is held as key.0,
 * key.1 and so on. Readers walk indices from 0 and stop at the first missing one, and each writer
 * removes the old run before writing a fresh gap-free run, so the numbering stays contiguous.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ListProperties extends Properties {

	public ListProperties() {
		
	}
	
	/**
	 * Copies only the entries of the given table, through putAll.
	 */
	public ListProperties(ListProperties copyProperties) {
		super();
		this.putAll(copyProperties);
	}

	
	public List<String> getValues(String key) {
		List<String> values = new ArrayList<String>();
		
		String data = null;
		int n = 0;
		do {
			// get reads this table's own entries only, so defaults are not consulted.
			data = (String) this.get(key + "." + n);
			if (data != null) {
				values.add(data);
				n++;
			}
		} while (data != null);
		
		return values;
	}
	
	@Override
	public Object put(Object key, Object value) {
		return super.put(key, value);
	}
	
	/**
	 * Clearing first keeps a shorter new list from leaving stale higher indices: replacing three
	 * values with one removes key.1 and key.2.
	 */
	public void setValues(String key, String[] values) {
		this.removeValues(key);
		for (int i = 0; i < values.length; i++) {
			this.put(key + "." + i, values[i]);
		}
	}
	
	public boolean hasValues(String key) {
		return this.get(key + ".0") != null;
	}
	
	/**
	 * Stops at the first missing index, so entries beyond a gap survive.
	 */
	public void removeValues(String key) {
		int n = 0;
		while (this.containsKey(key + "." + n)) {
			this.remove(key + "." + n);
			n++;
		}
	}
	
	public String[] getValueArray(String key) {
		List<String> values = this.getValues(key);
		return (String[]) values.toArray(new String[values.size()]);
	}
	
	/**
	 * Drops every entry equal to value and renumbers the rest from 0.
	 */
	public void removeValue(String key, String value) {
		List<String> values = this.getValues(key);
		List<String> newList = new ArrayList<String>();
		this.removeValues(key);
		for (String val : values) {
			if (!val.equals(value)) {
				newList.add(val);
			}
		}
		
		String[] newValues = newList.toArray(new String[newList.size()]);
		this.setValues(key, newValues);
	}
	
	/**
	 * Removing the value first prevents duplicates and moves an existing value to the end: adding
	 * b to [a, b, c] yields [a, c, b].
	 */
	public void addValue(String key, String value) {
		this.removeValue(key, value);
		List<String> values = this.getValues(key);
		values.add(value);
		this.removeValues(key);
		this.setValues(key, (String[]) values.toArray(new String[values.size()]));
	}

	/**
	 * XORs characters from the end alternately with 53 ((3 ^ 5) << 3 is 48, XOR 5) and 113 ((2 ^
	 * 5) << 4 is 112, XOR 1), so the last character always gets 53.
	 */
	public static String xorString(Object val) {
		final int firstKey = (3 ^ 5) << 3 ^ 5;
		final int secondKey = (2 ^ 5) << 4 ^ 1;
		String s = (String)val;
		int length = s.length();
		final char[] value = new char[length];
		int i = length - 1;
		// Decodes from the end, alternating between the two keys
		while (i >= 0) {
			value[i] = (char)(s.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			value[i] = (char)(s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(value);
	}
}
