/*
 * Table used to switch on Mode by ordinal: PRIMARY maps to 1, SECONDARY to 2, and any other
 * constant to 0.
 */
package unnamed;

public class ModeSwitchMap {
	public static final int[] $SwitchMap$unnamed$Mode = new int[Mode.values().length];

	static {
		try {
			$SwitchMap$unnamed$Mode[Mode.PRIMARY.ordinal()] = 1;
		} catch(NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$Mode[Mode.SECONDARY.ordinal()] = 2;
		} catch(NoSuchFieldError e) {}
	}
}
