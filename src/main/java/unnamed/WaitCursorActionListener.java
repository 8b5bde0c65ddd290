package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ActionListener that wraps an existing ActionListener and sets the cursor to the WAIT cursor while the actionPerformed
 * callback takes. The cursor will be resetted even when an exception happens.
 */
public class WaitCursorActionListener implements ActionListener {

	public final Component component;
	public final ActionListener delegate;

	public WaitCursorActionListener(Component comp, ActionListener wrapped) {
		this.component = comp;
		this.delegate = wrapped;
	}

	@Override
	public void actionPerformed(ActionEvent ev) {
		TimerTask listener = new ResetCursorTask(this);
		final Timer timer = new Timer();
		try {
			// Use a timer to avoid flickering of the cursor for instant actions
			timer.schedule(listener, 50);
			delegate.actionPerformed(ev);
		} finally {
			timer.cancel();
			component.setCursor(UiHelper.DEFAULT_CURSOR);
		}
	}

}
