package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A section of the main window's information area.
 */
public class InfoSection extends JPanel {

	public InfoSection() {
		super(new BorderLayout());
	}
}
