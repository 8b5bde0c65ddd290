/*
 * Forwards every action event it receives to warmthUp of the panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FadeOutButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public FadeOutButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.warmthUp(event);
    }
}
