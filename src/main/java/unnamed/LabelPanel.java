package unnamed;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A title line in a popup menu: a label on a panel of its own.
 */
public class LabelPanel extends JPanel {

	private final JLabel label;

	public LabelPanel(String text) {
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(java.awt.Font.BOLD));
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		setOpaque(false);
		add(label);
	}

	public void setText(String text) {
		label.setText(text);
	}
}
