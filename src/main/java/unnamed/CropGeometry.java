package unnamed;

public class CropGeometry {
    public static String decode(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }

    /** The frame ratios that a preview is snapped to: 1:1, 5:4, 4:3, 3:2, 16:10, 16:9, 2:1 and their portrait forms. */
    private static final float[] STANDARD_RATIOS = {1.0f, 1.25f, 4.0f / 3.0f, 1.5f, 1.6f, 16.0f / 9.0f, 2.0f};

    /** @return the standard ratio within 2% of the given width-to-height ratio, else the ratio unchanged */
    public static float snapToStandardRatio(float ratio) {
        if (!(ratio > 0.0f)) {
            return ratio;
        }
        boolean portrait = ratio < 1.0f;
        float landscape = portrait ? 1.0f / ratio : ratio;
        for (float standard : STANDARD_RATIOS) {
            if (Math.abs(landscape - standard) <= standard * 0.02f) {
                return portrait ? 1.0f / standard : standard;
            }
        }
        return ratio;
    }
}
