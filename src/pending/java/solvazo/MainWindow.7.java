package solvazo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellEditor;
import unnamed.DeflickerController;
import unnamed.DisplayOptionsPanel;
import unnamed.FlatToggleButton;
import unnamed.FocusOnAncestorListener;
import unnamed.ImageByteAccessor;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.NamedValue4;
import unnamed.OptionDialogs;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.SettingsPanel;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.StringUtils;
import unnamed.TableColumnModel;
import unnamed.TaskExecutor;
import unnamed.TextFieldColorizer;
import unnamed.TimelapseDialog;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
	public static MainWindow instance = null;
	public TaskListModel photoTableModel2;
	public DisplayOptionsPanel optionsPanel;
	public static final int FLAG_LIMIT = 3;
	static JProgressBar progressBar;
	public static SharedContext taskQueue;
	private JPanel headerPanel;
	public static SharedContext backgroundQueue;
	private static final Hashtable<String, NamedValue4> lookupTable;
	public SolvaZoMain mainApp;
	FlatToggleButton autoToggle;
	PopupAwareTable table;
	public JPanel contentPanel2;
	private PreviewPhoto selectedPhoto;
	public BackgroundTask<String, Void> scanTask;
	private CheckBoxCellEditor listPanel;
	public boolean filterEnabled;
	JLabel countLabel;
	boolean paused;
	private TimelapseDialog chart;
	public static final int DEFAULT_MODE = 1;
	private JToggleButton fullscreenToggle;
	public BackgroundTask<String, Void> currentTask;
	private JPanel leftPanel;
	private final ImageExporter actions;
	public JSlider frameSlider;
	JLabel counterLabel;
	private JLabel footerLabel;
	public DeflickerController controller3;
	JLabel infoLabel2;
	public JPanel previewPanel;
	private PlainButton deleteButton;
	static JButton button;
	public static final double DEFAULT_SCALE = 4;
	private PlainButton actionButton;
	private boolean active;
	public static SharedContext globalQueue;
	private int anchorRow;
	private long lastTime;
	JLabel titleLabel;
	private JPanel centerPanel;
	JComboBox modeCombo;
	final ImageSequence controller;
	JToggleButton toggleButton;

	/**
	 * Asks for the name of a new folder next to the current one, proposing the next
	 * free numbered name, and starts a task for the selected rows with that folder.
	 */
	public void renameSelectedPhotos() {
		int[] selection = table.getSelectedRows();
		if (selection.length <= 1) {
			OptionDialogs.showMessage(this,
					LocalizedText.translate(StringLookupA.decode("")),
					LocalizedText.translate(PerlinNoise.xorDecode("")), JOptionPane.ERROR_MESSAGE);
			return;
		}
		String folderName = new File(getCurrentFolder()).getName();
		String newName = folderName;
		String namePart = folderName;
		String numPart = "";
		int lastDash = folderName.lastIndexOf(StringLookupA.decode(""));
		if (lastDash > -1) {
			numPart = folderName.substring(lastDash + 1, folderName.length());
		}
		int startIndex = 0;
		int numLength = 0;
		try {
			startIndex = Integer.parseInt(numPart);
			numLength = numPart.length();
			namePart = namePart.substring(0, folderName.length() - numLength - 1);
		} catch (NumberFormatException e) {
			numLength = 2;
		}
		boolean exists = false;
		do {
			String candidate = namePart + "" + StringUtils.padNumber(startIndex++, numLength);
			String parentPath = new File(getCurrentFolder()).getParent();
			exists = new File(parentPath + File.separator + candidate).exists();
			if (!exists) {
				newName = candidate;
			}
		} while (exists);
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.setPreferredSize(new Dimension(350, 150));
		JTextField textField = new JTextField();
		textField.setText(newName);
		textField.setMaximumSize(new Dimension(Integer.MAX_VALUE, textField.getPreferredSize().height));
		Box box = Box.createVerticalBox();
		box.add(textField);
		box.add(Box.createVerticalStrut(5));
		JCheckBox cb = new JCheckBox(LocalizedText.translate(PerlinNoise.xorDecode("")));
		cb.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
		cb.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
		cb.addItemListener(new CheckboxTextListener(this, textField, selection));
		mainPanel.add(new JLabel(LocalizedText.translate(StringLookupA.decode(""))));
		mainPanel.add(Box.createVerticalStrut(10));
		mainPanel.add(box);
		mainPanel.add(cb);
		mainPanel.add(Box.createVerticalStrut(10));
		textField.addAncestorListener(new FocusOnAncestorListener());
		textField.getDocument().addDocumentListener(new TextFieldColorizer(textField));
		JPanel panel2 = new JPanel(new BorderLayout());
		panel2.add(mainPanel, PerlinNoise.xorDecode(""));
		int result = JOptionPane.showConfirmDialog(this, panel2, LocalizedText.translate(StringLookupA.decode("")), JOptionPane.DEFAULT_OPTION);
		if (result != JOptionPane.OK_OPTION) {
			return;
		}
		String text = textField.getText();
		if (text == null || text.isEmpty()) {
			return;
		}
		if (!StringUtils.isSafeIdentifier(text)) {
			showWarning(LocalizedText.translate(PerlinNoise.xorDecode("")),
					LocalizedText.translate(StringLookupA.decode("")));
			return;
		}
		File currentFile = new File(mainApp.getProjectName()).getParentFile();
		String currentDir = currentFile.getPath();
		File selectedFolder = new File(currentDir + File.separator + text);
		boolean isEmpty = false;
		if (!selectedFolder.exists() || (selectedFolder.list().length == 0)) {
			isEmpty = true;
		}
		if (!selectedFolder.exists()) {
			AppLogger.trace("" + selectedFolder.getPath());
			if (!selectedFolder.mkdir()) {
				AppLogger.warn(PerlinNoise.xorDecode(""));
				OptionDialogs.showMessage(this,
						"" + LocalizedText.translate(StringLookupA.decode("")) + "" + selectedFolder.getPath(),
						LocalizedText.translate(PerlinNoise.xorDecode("")),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		currentTask = new CreateFolderTask(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")),
				false, selectedFolder, isEmpty, selection);
		taskQueue.enqueue(currentTask);
	}

	public void bindKeyboardShortcuts() throws HeadlessException {
		// bind the table's up and down arrows combined with the menu shortcut key, shift and alt
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new HideAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new ModeOffAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new ShowAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() | KeyEvent.SHIFT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new ModeOnAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new StopAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.ALT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new DisableAction(this, PerlinNoise.xorDecode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), StringLookupA.decode(""));
		table.getActionMap().put(PerlinNoise.xorDecode(""), new StateOnAction(this, StringLookupA.decode("")));
		table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), PerlinNoise.xorDecode(""));
		table.getActionMap().put(StringLookupA.decode(""), new LoadAction(this, PerlinNoise.xorDecode("")));
	}

	public void reportProgress(String taskName, String progress, int now, int done) {
		updateProgress(taskQueue, lookupTable, previewPanel, progressBar, button, taskName, progress, now, done);
	}

	public void applyEditToRow(int pos, boolean force) {
		applyEditToRows(new int[]{pos}, force);
	}

	public void openSettingsDialog(int i) {
		JDialog configDialog = new JDialog(SolvaZoMain.mainWindow, LocalizedText.translate(StringLookupA.decode("")));
		configDialog.setPreferredSize(new Dimension(1050, 600));
		configDialog.setSize(new Dimension(1050, 600));
		configDialog.setMinimumSize(new Dimension(850, 600));
		((JPanel) configDialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		final SettingsPanel set2 = new SettingsPanel();
		configDialog.getContentPane().add(set2);
		if (i > 0 && i < set2.getMainTabs().getTabCount()) {
			set2.getMainTabs().setSelectedIndex(i);
		}
		configDialog.setResizable(true);
		configDialog.setLocationRelativeTo(SolvaZoMain.mainWindow);
		configDialog.setVisible(true);
		configDialog.repaint();
	}

	public void startSelectedProcessing() {
		refreshViews();
		updateControls(false);
		getPhotoSet().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
		currentTask = new ProcessSelectedTask(this, PerlinNoise.xorDecode(""),
				LocalizedText.translate(StringLookupA.decode("")), false);
		taskQueue.enqueue(currentTask);
	}

	void handleKeyEvent(KeyEvent e) {
	}

	/**
	 * @param anchor Whether the selection extends from the anchor row.
	 * @param s      The number of images to move; negative numbers go upwards.
	 */
	public void moveSelection(boolean anchor, int s) {
		int newIndex = frameSlider.getValue() + s;
		if (newIndex >= table.getRowCount()) {
			newIndex = table.getRowCount() - 1;
		}
		if (newIndex < 0) {
			newIndex = 0;
		}
		table.getSelectionModel().setValueIsAdjusting(true);
		table.getSelectionModel().setSelectionInterval(anchor ? anchorRow : newIndex, newIndex);
		table.scrollRectToVisible(table.getCellRect(newIndex, 0, true));
		table.getSelectionModel().setValueIsAdjusting(false);
	}

	/**
	 * Returns the standard deviation of the image's gray values, scaled to 0..1.
	 */
	public Double computeBrightnessDeviation(BufferedImage img) {
		double mainMean;
		double deviation;
		ImageByteAccessor imac = new ImageByteAccessor(img);
		mainMean = 0f;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				float val = 1.0f * imac.getGray(x, y) / 256f;
				mainMean += val;
			}
		}
		mainMean = (mainMean) / (img.getWidth() * img.getHeight());
		deviation = 0f;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				imac.getRgbArray(x, y);
				double red = imac.getGray(x, y) / 256f;
				deviation += (red - mainMean) * (red - mainMean);
			}
		}
		deviation = (deviation) / (img.getWidth() * img.getHeight());
		deviation = Math.sqrt(deviation);
		return deviation;
	}

	public void startPhotoExport(PhotoList list, int mask, boolean unapplied) {
		PhotoList set = getPhotoSet().collectAllMarked();
		if (mask == -1) {
			loadPhotoFiles(set, (String) null);
		}
		currentTask = new ExportTask3(this, PerlinNoise.xorDecode(""),
				LocalizedText.translate(StringLookupA.decode("")),
				false, unapplied, list, mask);
		taskQueue.enqueue(currentTask);
	}

	public void startScan(boolean keep) {
		if (scanTask != null) {
			scanTask.cancel(true);
		}
		if (isLoading()) {
			setBusy(false);
			return;
		}
		scanTask = new ProcessTask(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")), true, keep);
		TaskExecutor.getInstance().submit(scanTask);
	}

	public void refreshColumnStates() {
		AppLogger.debug(StringLookupA.decode(""));
		invokeOnEventThread(() -> {
			// show only if at least 1 item has a value
			setColumnVisible(PreviewPhoto.COLUMN_BASE + PhotoTableModel.extraColumnOffset, getPhotoSet().size() > 0 && !getPhotoSet().allEmptyAt(PreviewPhoto.COLUMN_BASE));
			// show if the list is not empty and editable
			setColumnVisible(11, getPhotoSet().size() > 0 && getPhotoSet().isEditable());
			setColumnVisible(4, false);
			refreshComboModel();
			for (int i = PhotoTableModel.extraColumnOffset + PhotoTableModel.editableFromColumn; i < ((TableColumnModel) getTable().getColumnModel()).getColumnCount(false); i++) {
				boolean uniform = getPhotoSet().allSameValue(i - PhotoTableModel.extraColumnOffset);
				boolean empty = getPhotoSet().allEmptyAt(i - PhotoTableModel.extraColumnOffset);
				boolean filter = filterEnabled;
				boolean current = i == PhotoTableModel.extraColumnOffset + getPreviewCount();
				// always show the current column
				if (current) {
					setColumnVisible(i, true);
				} else if (empty) {
					// hide empty columns
					setColumnVisible(i, false);
				} else {
					// hide uniform columns while filtering
					setColumnVisible(i, !(uniform && filter));
				}
			}
			table.getTableHeader().repaint();
		});
	}

	public void setFooterText(String text) {
		footerLabel.setText(text);
	}

	public void loadPhotoFiles(PhotoList photos, String oldFolder) {
		currentTask = new LoadPhotosWorker(this, StringLookupA.decode(""),
				LocalizedText.translate(PerlinNoise.xorDecode("")), true, photos, oldFolder);
		taskQueue.enqueue(currentTask);
	}

	public void confirmAndProcess() {
		if (getTabPanel().getExtraSettings().isVisible()) {
			int result = OptionDialogs.showOptionDialogForResult(this, "" + LocalizedText.translate(StringLookupA.decode("")) + "" +
					LocalizedText.translate(PerlinNoise.xorDecode("")) + "", LocalizedText.translate(StringLookupA.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));
			if (result != 0) {
				return;
			}
		}
		int[] selected = table.getSelectedRows();
		if (selected.length > 0) {
			int result = OptionDialogs.showOptionDialogForResult(this,
					"" + LocalizedText.translate(PerlinNoise.xorDecode("")) + "" +
							selected.length + "" + LocalizedText.translate(StringLookupA.decode("")) + "", LocalizedText.translate(PerlinNoise.xorDecode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));
			if (result != 0) {
				return;
			}
			processSelection(selected);
			onSelectionChanged();
		} else {
			OptionDialogs.showMessage(this, LocalizedText.translate(StringLookupA.decode("")),
					LocalizedText.translate(PerlinNoise.xorDecode("")),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * @return The absolute index of the active row.
	 */
	public int getActiveRow() {
		int sel = 0;
		if (frameSlider.getValueIsAdjusting() || isTaskActive()) {
			sel = frameSlider.getValue();
		} else {
			sel = table.getSelectionModel().getLeadSelectionIndex();
		}
		return sel;
	}

	public TimelapseDialog getChart() {
		return chart;
	}

	/**
	 * A simple low-pass filter (exponential smoothing).
	 *
	 * @param arr   The input value array.
	 * @param alpha The factor defining the strength of the smoothing.
	 * @return The smoothed data.
	 */
	private static double[] smoothValues(double[] arr, double alpha) {
		if (arr.length == 0) {
			return arr;
		}
		double[] arr2 = new double[arr.length];
		arr2[0] = arr[0];
		for (int i = 0; i < arr.length - 1; i++) {
			if (i == 0) {
				arr2[i + 1] = alpha * arr[i + 1] + (1 - alpha) * arr[i];
			} else {
				arr2[i + 1] = alpha * arr[i + 1] + (1 - alpha) * arr2[i];
			}
		}
		return arr2;
	}

	public void openInExplorer(String path) {
		AppLogger.trace("" + (SolvaZoMain.isPlatformMatch() ? PerlinNoise.xorDecode("") : StringLookupA.decode("")) + "");
		ProcessBuilder pb;
		if (SolvaZoMain.isPlatformMatch()) {
			pb = new ProcessBuilder(PerlinNoise.xorDecode(""), StringLookupA.decode(""), path);
		} else {
			pb = new ProcessBuilder(PerlinNoise.xorDecode(""), StringLookupA.decode(""), path);
		}
		try {
			pb.start();
		} catch (IOException e1) {
			showWarning(LocalizedText.translate(PerlinNoise.xorDecode("")), e1.getMessage());
			AppLogger.error(e1.getMessage(), e1);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	public void applyMode(boolean update) {
		optionsPanel.getSecondaryToggle().setSelected(false);
		optionsPanel.getSecondaryToggle().setEnabled(false);
		if (!validateSelection()) {
			return;
		}
		getPhotoSet().getProcessingState().setValue(0);
		if (update) {
			startCopyTask();
			refreshCurrentNode();
		} else {
			controller3.applyToRows(table.getSelectedRows(), false, false);
			getPhotoSet().getProcessingState().setValue(1);
			refreshCurrentNode();
			getTaskForRender();
		}
		syncSettings(true);
	}

	/**
	 * @param name     The name of the queue item to be changed.
	 * @param taskName The name of the active task.
	 * @param step     The current step of the active task.
	 * @param maxSteps The maximum number of steps of the active task.
	 */
	public void updateQueueItem(String name, String taskName, int step, int maxSteps) {
		BackgroundTask item = backgroundQueue.findTask(name);
		if (item != null) {
			item.setStatus(taskName);
			item.setProgress(step);
			item.setMaximum(maxSteps);
		}
		setTaskbarProgress(step, maxSteps);
		invokeOnEventThread(() -> {
			photoTableModel2.fireTableDataChanged();
			contentPanel2.repaint();
			contentPanel2.revalidate();
		});
	}

	// marks photos whose mean differs from the previous one by more than 0.02, if the user agrees
	public void flagExposureJumps(boolean b, boolean showWarningMessage) {
		double min = Double.MAX_VALUE;
		double max = Double.MIN_VALUE;
		PreviewPhoto pp2 = null;
		int num = 0;
		for (int i = 0; i < getPhotoSet().size(); i++) {
			PreviewPhoto pp = getPhotoSet().get(i);
			double cur = pp.getHistogramMean();
			if (pp2 != null) {
				if (Math.abs(cur - pp2.getHistogramMean()) > 0.02) {
					num++;
				}
			}
			pp2 = pp;
			if (min > cur) {
				min = cur;
			}
			if (max < cur) {
				max = cur;
			}
		}
		int flip = -1;
		if (num > 0 && showWarningMessage) {
			int result2 = -1;
			result2 = OptionDialogs.showOptionDialogForResult(this,
					"" + LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
							, LocalizedText.translate(StringLookupA.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode(""))}, LocalizedText.translate(PerlinNoise.xorDecode("")));
			if (result2 == 0) {
				flip = 1;
			} else {
				flip = 0;
			}
		} else {
			flip = 0;
		}
		if (flip == 1) {
			for (int i = 0; i < getPhotoSet().size(); i++) {
				PreviewPhoto pp = getPhotoSet().get(i);
				double cur = pp.getHistogramMean();
				if (i > 0) {
					if (Math.abs(cur - pp2.getHistogramMean()) > 0.02) {
						pp2.setMode(2);
						pp.setMode(3);
					}
				}
				pp2 = pp;
				onSelectionChanged();
				reportProgress(StringLookupA.decode(""),
						LocalizedText.translate(PerlinNoise.xorDecode("")), i, getPhotoSet().size());
			}
			reportProgress(StringLookupA.decode(""), "", 0, 0);
		}
		if (flip == 0) {
			for (int i = 0; i < getPhotoSet().size(); i++) {
				getPhotoSet().get(i).setMode(0);
			}
		}
		invokeOnEventThread(() -> {
			getPhotoTableModel().refreshColumn(0);
			getPhotoTableModel().refreshColumn(1);
		});
		onSelectionChanged();
	}

	public void invertAll() {
		invertSelection(table);
	}

	// registers this window as key and container listener on the whole component tree
	private void attachListeners(Component p) {
		p.removeKeyListener(this);
		p.addKeyListener(this);
		if (p instanceof Container) {
			((Container) p).removeContainerListener(this);
			((Container) p).addContainerListener(this);
			Component[] childs = ((Container) p).getComponents();
			for (int i = 0; i < childs.length; i++) {
				attachListeners(childs[i]);
			}
		}
	}

	public void applyEditToRows(int[] selected, boolean overwrite) {
		applyPhotoEdit(selected, overwrite, selectedPhoto);
	}

	public Double readDoubleTag(com.drew.metadata.Metadata meta, int tag, boolean mainImageOnly) {
		Double val = null;
		for (com.drew.metadata.Directory dir : meta.getDirectories()) {
			if (mainImageOnly) {
				// skip directories whose tag 254 is missing or not 0
				try {
					if (!dir.m(254) || dir.j_25(254) != 0) {
						continue;
					}
				} catch (com.drew.metadata.MetadataException e) {
					e.printStackTrace();
				}
			}
			if (dir != null) {
				if (dir.m(tag)) {
					try {
						val = dir.getDouble(tag);
					} catch (com.drew.metadata.MetadataException e) {
						AppLogger.warn(StringLookupA.decode(""));
						continue;
					}
					break;
				}
			}
		}
		return val;
	}
}
