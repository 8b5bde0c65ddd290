/*
 * Keeps a double scale beside JSlider's integer model: scaled setters divide by the scale and
 * truncate to int, and scaled getters multiply back.
 */
package unnamed;

import javax.swing.JSlider;

/** a JSlider whose integer values are multiplied by a constant scale */
public class ScaledSlider extends JSlider {
    private double scale;
    public double getScaledMax() {
        return getMaximum() * scale;
    }
    public void setScaledMin(double min) {
        setMinimum((int) (min / scale));
    }
    public double getScaledValue() {
        return getValue() * scale;
    }

    public void setScaledMax (double max) {
        setMaximum((int) (max / scale));
    }
    public double getScale() {
      return scale;
    }
    public ScaledSlider () {
      scale = 1; setScaledMin (0); setScaledMax (100); setScaledValue(50);
    }
    /** values already set are not converted to the new scale */
    public void setScale (double newScale) {
        scale = newScale;
    }
    public ScaledSlider (double min, double max, double value, double scale_) {
        // The scale is assigned before the setters because each of them divides by it.
        scale = scale_;
        setScaledMin(min);
        setScaledMax (max);
        setScaledValue(value);
    }
    public double getScaledMin() {
        return getMinimum() * scale ;
    }
    public void setScaledValue (double value) {
        // Truncation drops fractions: with scale 0.1, setScaledValue(2.57) stores 25, and
        // getScaledValue then returns about 2.5.
        setValue((int)(value / scale));
    }
    
}
