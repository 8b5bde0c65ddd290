package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Lights a toolbar button up while the mouse is over it.
 */
class HoverListener extends MouseAdapter {
	private final ToolbarButton2 button;

	HoverListener(ToolbarButton2 button) {
		this.button = button;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		button.setBackground(ToolbarButton2.HOVER_COLOR);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		button.setBackground(ToolbarButton2.BUTTON_COLOR);
	}
}
