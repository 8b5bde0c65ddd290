package unnamed;

import javax.swing.JMenu;

/**
 * A menu of the main window's menu bar, under its title.
 */
public class TitledMenu extends JMenu {

	public TitledMenu(String title) {
		super(title);
	}
}
