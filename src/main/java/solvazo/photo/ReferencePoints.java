/*
 * Holds two reference points as four boxed floats in the order x1, y1, x2, y2, plus an enabled
 * flag, with defaults read from LRTSettings. Instances come from defaults, explicit values or a
 * delimited string and are compared value by value; hasChanges compares against a freshly built
 * default instance.
 */
package solvazo.photo;

import java.util.Arrays;

import solvazo.settings.LRTSettings;

import unnamed.BlockText;

public class ReferencePoints {
    /**
     * This initializer runs before every constructor body, so each constructor starts from the
     * current defaults.
     */
    private Float[] values = new Float[]{LRTSettings.getInstance().defaultReferenceX1, LRTSettings.getInstance().defaultReferenceY1, LRTSettings.getInstance().defaultReferenceX2, LRTSettings.getInstance().defaultReferenceY2};
    private boolean enabled = false;

    public float getX1() {
        return values[0];
    }

    public void setX1(float value1) {
        this.values[0] = value1;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setY1(float value2) {
        this.values[1] = value2;
    }


    public ReferencePoints(String keyValues, boolean enabled) {
        // Tokens 1 to 4 become the coordinates and token 0 is ignored; fewer than five tokens
        // throws ArrayIndexOutOfBoundsException.
        String[] split = keyValues.split(BlockText.decode(""));
        values[0] = Float.parseFloat(split[1]);
        values[1] = Float.parseFloat(split[2]);
        values[2] = Float.parseFloat(split[3]);
        values[3] = Float.parseFloat(split[4]);
        this.enabled = enabled;
    }

    public void setX2(float value3) {
        this.values[2] = value3;
    }

    public static String decodeString(Object input) {
        int n = 3 << 3 ^ 4;
        String in = (String) input;
        char[] out = new char[in.length()];
        int c = (2 ^ 5) << 4 ^ 5 << 1;
        int d = 2 << 3 ^ 2;
        int i = out.length - 1;
        // Walking from the last character backwards, characters are XORed alternately with d and
        // then c.
        while (i >= 0) {
            out[i] = (char) (in.charAt(i--) ^ d);
            if (i < 0) break;
            out[i] = (char) (in.charAt(i--) ^ c);
        }
        return new String(out);
    }


    public ReferencePoints() {
        super();
    }

    public void setY2(float y2) {
        values[3] = y2;
    }


    public float getY2() {
        return values[3];
    }


    public ReferencePoints(float x1, float y1, float x2, float y2, boolean enabled) {
        values[0] = x1;
        values[1] = y1;
        values[2] = x2;
        values[3] = y2;
        this.enabled = enabled;
    }

    /**
     * Returns the live array, not a copy, so changes through it alter this object.
     */
    Float[] getValues() {
        return values;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean sameAs(ReferencePoints referencePoints) {

        return Arrays.equals(referencePoints.getValues(), values) && referencePoints.isEnabled() == isEnabled();
    }

    public boolean hasChanges() {
        // The fresh instance reads the defaults now and is disabled, so an enabled object always
        // reports changes.
        return !sameAs(new ReferencePoints());
    }

    @Override
    public String toString() {
        return "" + getX1() + "" + getY1() + "" + getX2() + "" + getY2() + "" + isEnabled();
    }

    public void resetToDefaults() {
        values[0] = LRTSettings.getInstance().defaultReferenceX1;
        values[1] = LRTSettings.getInstance().defaultReferenceY1;
        values[2] = LRTSettings.getInstance().defaultReferenceX2;
        values[3] = LRTSettings.getInstance().defaultReferenceY2;
        enabled = false;
    }

    public float getX2() {
        return values[2];
    }


    public float getY1() {
        return values[1];
    }

    /**
     * Indexes 0 to 3 map to x1, y1, x2, y2; a stored null makes the matching float getter throw
     * NullPointerException.
     */
    public void setValue(int markerPointActive, Float pointX) {
        values[markerPointActive] = pointX;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
