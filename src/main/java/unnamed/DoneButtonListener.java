/*
 * Holds one number input panel as the single receiver of its events.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel.
 */
public class DoneButtonListener implements ActionListener {

    public final NumberInputPanel target;

    public DoneButtonListener(final NumberInputPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent arg0) {
        // The event is passed to handleCancel unchanged, so whichever control carries this
        // listener triggers the panel's cancel handling.
        this.target.handleCancel(arg0);
    }
}
