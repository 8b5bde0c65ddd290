/*
 * Forwards every action event it receives, unchanged, to the brightnessUp method of the
 * FilterPanel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder3 implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.brightnessUp(actionEvent);
    }
    public ActionForwarder3(FilterPanel panel) {
        this.panel = panel;
    }
    public final FilterPanel panel;
}
