package unnamed;

import java.util.Hashtable;

import javax.swing.JSlider;

/**
 * A slider that labels its values at a fixed step.
 */
public class LabeledSlider extends JSlider {

    /**
     * Puts a label for each value from start to the maximum, at the given step, into the table.
     */
    @SuppressWarnings("unchecked")
    public void addLabels(Hashtable table, int increment, int start) {
        if (increment <= 0) {
            return;
        }
        for (int value = start; value <= getMaximum(); value += increment) {
            table.put(Integer.valueOf(value), new SliderLabel(String.valueOf(value)));
        }
    }
}
