/*
 * A file chooser with a 5-pixel empty border whose size and preferred size are both 800 by 600
 * pixels.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;

public class BorderedFileChooser extends JFileChooser {

	public BorderedFileChooser() {
		super();
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		this.setSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));
	}

}
