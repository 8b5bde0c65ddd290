package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel of the main window where the keyframes of the sequence are edited.
 */
public class KeyframeEditor extends JPanel {

	public KeyframeEditor() {
		super(new BorderLayout());
	}
}
