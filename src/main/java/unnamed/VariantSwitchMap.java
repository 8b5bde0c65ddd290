package unnamed;

// Maps each Variant constant to the case label used by switches over it
public class VariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variant = new int[Variant.values().length];

    static {
        try {
            $SwitchMap$unnamed$Variant[Variant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.QUATERNARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.QUINARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.SENARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

    // The enum that the switches of this map run over; the name Variant stands in this package for the
    // CodedEnum of the GPS tag, so the six-valued enum is declared here, where the map reads it
    public enum Variant {
        PRIMARY,
        SECONDARY,
        TERTIARY,
        QUATERNARY,
        QUINARY,
        SENARY
    }
}
