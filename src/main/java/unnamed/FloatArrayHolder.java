/*
 * Holds a float array as a Glyph value of kind 4; the Object setter casts, so anything other than
 * a float[] or null throws ClassCastException.
 */
package unnamed;

public class FloatArrayHolder  extends Glyph {
    public float[] values;

    public final Object getValue() {
        return this.values;
    }

    public final float[] getFloats() {
        return this.values;
    }

    public final void setValue(Object values) {
        this.values = (float[]) values;
    }

    public final int getKind() {
        return 4;
    }

    public final void setFloats(float[] values) {
        this.values = values;
    }
}
