/*
 * Stacks three check boxes vertically, with empty labels. Callers read which series to draw
 * through the three getters, each of which reports whether its box is ticked at the moment of the
 * call.
 */
package unnamed;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Chooses which of the sequence's series (brightness, target, exposure) the preview draws.
 */
public class SeriesPanel extends JPanel {

    /**
     * Each box starts selected, so every getter returns true until the user unticks its box.
     */
    private final JCheckBox brightnessBox = new JCheckBox("", true);
    private final JCheckBox targetBox = new JCheckBox("", true);
    private final JCheckBox exposureBox = new JCheckBox("", true);

    public SeriesPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(brightnessBox);
        add(targetBox);
        add(exposureBox);
    }

    public boolean isBrightnessShown() {
        return brightnessBox.isSelected();
    }

    public boolean isTargetShown() {
        return targetBox.isSelected();
    }

    public boolean isExposureShown() {
        return exposureBox.isSelected();
    }
}
