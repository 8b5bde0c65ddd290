package unnamed;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

import solvazo.MainWindow;

/**
 * Hands the keys typed in the main window to its key handling, unless a text field has the focus.
 */
public class KeyDispatcher implements KeyEventDispatcher {

	private final MainWindow window;

	public KeyDispatcher(MainWindow window) {
		this.window = window;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		if (!window.isFocused() || KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextComponent) {
			return false;
		}
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			window.keyPressed(e);
		} else if (e.getID() == KeyEvent.KEY_RELEASED) {
			window.keyReleased(e);
		}
		return e.isConsumed();
	}
}
