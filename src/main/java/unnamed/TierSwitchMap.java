package unnamed;

// Maps each Tier constant to the case label used by switches over it
public class TierSwitchMap {
    public static final int[] $SwitchMap$unnamed$Tier = new int[Tier.values().length];

    static {
        try {
            $SwitchMap$unnamed$Tier[Tier.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Tier[Tier.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Tier[Tier.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
