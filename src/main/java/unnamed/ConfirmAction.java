/*
 * Relays each action event, unchanged, to the openSelected method of the FileListPanel it was
 * built with; the listener keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConfirmAction implements ActionListener {
    public final FileListPanel target;

    @Override public void actionPerformed(final ActionEvent event) {
        target.openSelected(event);
    }

    public ConfirmAction(final FileListPanel target) {
        this.target = target;
    }

}
