package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A modal dialog that shows a component of the window (such as the tabs of a photo's information) under a title.
 */
public class ContentDialog {

	/** Shows the content; a width above 0 sets the dialog's width, else it takes the content's own. */
	public static void show(Frame owner, Component content, String title, int width) {
		JDialog dialog = new JDialog(owner, title, true);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.pack();
		if (width > 0) {
			dialog.setSize(new Dimension(width, dialog.getHeight()));
		}
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		dialog.dispose();
	}
}
