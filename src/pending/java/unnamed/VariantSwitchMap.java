package unnamed;

public class VariantSwitchMap {

	public static final int[] $SwitchMap$unnamed$Variant = new int[Variant.values().length];

	static {
		try {
			$SwitchMap$unnamed$Variant[Variant.PRIMARY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$Variant[Variant.SECONDARY.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}

}
