/*
 * Static conversions between typographic points (72 per inch), millimetres (25.4 per inch) and
 * pixels at a given pixels-per-inch, each going through inches. It also holds a character-level
 * XOR decoder for strings.
 */
package unnamed;

public class UnitConverter{

    public static final double POINTS_PER_INCH = 72.0D;

    public static final double MM_PER_INCH = 25.4D;

    public static double pointsToMm(double points){
        return points / UnitConverter.POINTS_PER_INCH * UnitConverter.MM_PER_INCH;
    }

    public static double mmToPoints(double mm){
        return mm / UnitConverter.MM_PER_INCH * UnitConverter.POINTS_PER_INCH;
    }

    public static double areaFromPoints(double points){
        // Divides by 72 squared (5184), so 5184 square points give 1 square inch.
        return points / (UnitConverter.POINTS_PER_INCH * UnitConverter.POINTS_PER_INCH);
    }

    public static double areaFromPixels(double pixels){
        return areaToMm(areaFromPoints(pixels));
    }

    public static double areaToMm(double points){
        // Multiplies square inches by 25.4 squared (645.16), so areaFromPixels(5184) returns
        // 645.16.
        return points * UnitConverter.MM_PER_INCH * UnitConverter.MM_PER_INCH;
    }

    public static double ratio(int pixels, int pixels_per_inch){
        // The cast avoids integer division: 150 at 300 gives 0.5 rather than 0.
        return pixels / (double)pixels_per_inch;
    }

    public static int pointsToPixels(double points, int pixels_per_inch){
        // Goes through millimetres: 72 points is 25.4 mm, which at 300 ppi gives 300.
        return mmToDpiPixels(pointsToMm(points), pixels_per_inch);
    }

    public static double pixelsToMm(int pixels, int pixels_per_inch){
        return ratio(pixels, pixels_per_inch) * UnitConverter.MM_PER_INCH;
    }

    public static double pixelsToPoints(int pixels, int pixels_per_inch){
        return ratio(pixels, pixels_per_inch) * UnitConverter.POINTS_PER_INCH;
    }

    public static int mmToDpiPixels(double mm, int pixels_per_inch){
        // The int cast truncates toward zero: 10 mm at 96 ppi is 37.795, returned as 37.
        return (int)(mm / UnitConverter.MM_PER_INCH * pixels_per_inch);
    }

    /** Decodes a string whose characters were XOR-ed alternately with two masks, starting from the end. */
    public static String decodeString(Object encoded_text)
    {
        String encoded = ((String)encoded_text);
        char[] temp = new char[encoded.length()];
        int upper_mask = ((2 ^ 5) << 4) ^ ((3 << 2) ^ 1);
        int lower_mask = (5 << 3) ^ 4;
        // The last character always takes lower_mask; index 0 takes lower_mask for odd lengths and
        // upper_mask for even ones.
        for(int i = temp.length - 1; i >= 0; --i){
            temp[i] = (char)(encoded.charAt(i--) ^ lower_mask);
            if(i < 0){
                break;
            }
            temp[i] = (char)(encoded.charAt(i) ^ upper_mask);
        }
        return new String(temp);
    }
}
