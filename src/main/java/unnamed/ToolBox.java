package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the main window that holds its tools.
 */
public class ToolBox extends JPanel {

	public ToolBox() {
		super(new BorderLayout());
		setOpaque(false);
	}
}
