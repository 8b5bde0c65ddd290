/*
 * Forwards every action event it receives, unchanged, to sharpnessDown of the FilterPanel given at
 * construction, which does the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BrightnessUpButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public BrightnessUpButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.sharpnessDown(event);
    }
}
