package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the main window that shows the information of the open sequence.
 */
public class SequenceInfoPanel extends JPanel {

	public SequenceInfoPanel() {
		super(new BorderLayout());
	}
}
