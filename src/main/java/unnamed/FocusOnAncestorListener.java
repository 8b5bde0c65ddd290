package unnamed;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Requests focus for a component when its ancestor becomes visible. The
 * listener either removes itself after focus has been requested or stays
 * attached so the focus is requested again each time the ancestor is shown.
 */
public class FocusOnAncestorListener implements AncestorListener {
	private boolean removeAfterFocus;

	/**
	 * Default constructor of this listener. The listener will be removed from
	 * the component after the focus has been set.
	 */
	public FocusOnAncestorListener() {
		this(true);
	}

	/**
	 * Specify whether to leave listener attached or remove it.
	 *
	 * @param remove <code>true</code> remove listener after focus is set
	 *						   <code>false</code> leave listener attached
	 */
	public FocusOnAncestorListener(boolean remove) {
		removeAfterFocus = remove;
	}

	/**
	 * Requests focus for the component and depending on the ON/OFF status
	 * will then remove the listener or allow it to be executed again the
	 * next time the ancestor is made visible.
	 */
	@Override
	public void ancestorAdded(AncestorEvent e) {
		JComponent component = e.getComponent();
		component.requestFocusInWindow();

		if (removeAfterFocus) {
			component.removeAncestorListener(this);
		}
	}

	@Override
	public void ancestorMoved(AncestorEvent e) {
	}

	@Override
	public void ancestorRemoved(AncestorEvent e) {
	}
}
