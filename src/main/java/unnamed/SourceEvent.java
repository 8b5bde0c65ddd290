/*
 * Event whose source is a SettingsBase, which getComponent returns, plus two static string
 * helpers: decodeString XORs characters and decode only casts.
 */
package unnamed;

import java.util.EventObject;

public class SourceEvent extends EventObject {

	public SourceEvent(SettingsBase rt) {
		super(rt);
	}

	public SettingsBase getComponent() {
		return (SettingsBase) getSource();
	}

	public static String decodeString(Object o) {
		String str = (String) o;
		int unusedKey = 5 << 4 ^ 3 << 1;
		int key1 = 5 << 4 ^ 5;
		int key2 = (2 ^ 5) << 4 ^ (2 ^ 5);
		char[] outBuff = new char[str.length()];
		// walk from the end, alternating the two keys
		int n = outBuff.length - 1;
		while (n >= 0) {
			// Walking back from the last index, characters alternate between key2 and key1. For
			// length 3, index 2 uses key2, index 1 uses key1 and index 0 uses key2; the break
			// handles odd lengths.
			outBuff[n] = (char) (str.charAt(n) ^ key2);

			n--;

			if (n < 0) {
				break;
			}
			outBuff[n] = (char) (str.charAt(n) ^ key1);
			n--;
		}
		return new String(outBuff);
	}

	public static String decode(Object s) {
		return (String) s;
	}
}
