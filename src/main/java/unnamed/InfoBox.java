package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the main window that shows the information of the selected photo.
 */
public class InfoBox extends JPanel {

	public InfoBox() {
		super(new BorderLayout());
		setOpaque(false);
	}

	// lays the panel out and paints it anew after the window's state changed
	public void update() {
		revalidate();
		repaint();
	}
}
