package unnamed;

import javax.swing.JPanel;

/**
 * A panel that a CollapsibleRowPanel shows and hides as one of its entries. Each kind of panel
 * names its own hooks for being shown and hidden; onShown and onHidden call them.
 */
public abstract class BasePanel extends JPanel {

	public void onShown() {
		refresh();
		refreshButtons();
		onActivated();
		onActivate();
		loadSettings();
	}

	public void onHidden() {
		reload();
		onClose();
		onDeactivated();
		resetSelection();
		apply();
	}

	public void refresh() {
	}

	public void refreshButtons() {
	}

	public void onActivated() {
	}

	public void onActivate() {
	}

	public void loadSettings() {
	}

	public void reload() {
	}

	public void onClose() {
	}

	public void onDeactivated() {
	}

	public void resetSelection() {
	}

	public void apply() {
	}
}
