package solvazo;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * The main window's tool bar: the buttons that start and stop the work on a sequence, its switches, and the
 * menu items that go with them.
 */
public class MainToolbar extends JToolBar {

	public final JButton startButton = new JButton();
	public final JButton stopButton = new JButton();
	public final JButton importButton = new JButton();
	public final JButton deflickerButton = new JButton();
	public final JToggleButton batchButton = new JToggleButton();
	public final JMenuItem saveItem = new JMenuItem();
	public final JMenuItem reloadItem = new JMenuItem();
	public final JMenuItem exportItem = new JMenuItem();
	public final JMenuItem renderItem = new JMenuItem();
	public final JMenuItem batchItem = new JMenuItem();
	public final JMenuItem templateItem = new JMenuItem();
	public final JMenuItem restoreSnapshotItem = new JMenuItem();
	private final JButton actionButton = new JButton();
	private final JButton previewButton = new JButton();
	private final JButton copyButton = new JButton();
	private final JToggleButton modeToggle = new JToggleButton();
	private final JToggleButton smoothingToggle = new JToggleButton();
	private final JToggleButton dotsToggle = new JToggleButton();
	private final JToggleButton markerToggle = new JToggleButton();
	private final JToggleButton toggleButton = new JToggleButton();
	private final JToggleButton linkedToggleButton = new JToggleButton();
	private final HistoryPanel historyPanel = new HistoryPanel();

	public MainToolbar() {
		setFloatable(false);
		add(startButton);
		add(stopButton);
		add(importButton);
		add(deflickerButton);
		add(batchButton);
		addSeparator();
		add(actionButton);
		add(previewButton);
		add(copyButton);
		add(historyPanel);
		addSeparator();
		add(modeToggle);
		add(smoothingToggle);
		add(dotsToggle);
		add(markerToggle);
		add(toggleButton);
		add(linkedToggleButton);
		// the import button opens the import dialog, as the window's dialog button does, once StartupWorker has
		// built it and enabled the button; start and stop run and stop the deflicker, whose panel enables them
		importButton.setEnabled(false);
		batchButton.setEnabled(false);
		importButton.addActionListener(e -> SolvaZoMain.mainWindow.showDialog());
		startButton.addActionListener(e -> SolvaZoMain.mainWindow.runDeflicker(false));
		stopButton.addActionListener(e -> SolvaZoMain.mainWindow.startDeflicker(false));
		restoreSnapshotItem.addActionListener(e -> SolvaZoMain.mainWindow.showExportDialog());
	}

	public JButton getActionButton() {
		return actionButton;
	}

	public JButton getPreviewButton() {
		return previewButton;
	}

	public JButton getCopyButton() {
		return copyButton;
	}

	public JToggleButton getModeToggle() {
		return modeToggle;
	}

	public JToggleButton getSmoothingToggle() {
		return smoothingToggle;
	}

	public JToggleButton getDotsToggle() {
		return dotsToggle;
	}

	public JToggleButton getMarkerToggle() {
		return markerToggle;
	}

	public JToggleButton getToggleButton() {
		return toggleButton;
	}

	public JToggleButton getLinkedToggleButton() {
		return linkedToggleButton;
	}

	public HistoryPanel getHistoryPanel() {
		return historyPanel;
	}

	/** The count of the window's steps that can be undone, beside the copy button. */
	public static class HistoryPanel extends JLabel {

		public void refresh() {
			MainWindow window = SolvaZoMain.mainWindow;
			int steps = window == null ? 0 : window.undoHistory.size();
			setText(steps > 0 ? String.valueOf(steps) : "");
			setEnabled(steps > 0 || (window != null && !window.redoHistory.isEmpty()));
		}
	}
}
