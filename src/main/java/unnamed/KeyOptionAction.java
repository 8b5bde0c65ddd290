/*
 * Sets the given option as the value of the option pane the event came from. That pane is either
 * the event's source itself or the nearest pane enclosing the source; when there is neither,
 * nothing happens.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Chooses an option of the open option pane by its key. */
public class KeyOptionAction extends AbstractAction {
	private final Object option;

	public KeyOptionAction(Object option) {
		this.option = option;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		JOptionPane pane = null;
		if (source instanceof JOptionPane) {
			pane = (JOptionPane) source;
		} else if (source instanceof Component) {
			// Walks up the component's parents to the nearest option pane, and gives null when
			// none encloses it.
			pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, (Component) source);
		}
		if (pane != null) {
			pane.setValue(option);
		}
	}
}
