/*
 * Forwards every action event it receives to gainDown of the panel it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FadeInButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public FadeInButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.gainDown(event);
    }
}
