package solvazo;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.DeflickerAction;
import unnamed.DisplayOptionsPanel;
import unnamed.Entry;
import unnamed.FileDropList;
import unnamed.FilteredComboBoxModel;
import unnamed.FlatToggleButton;
import unnamed.FolderChooserDialog;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.MessageLookup;
import unnamed.NamedValue4;
import unnamed.OptionDialogs;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.ProcessOutputReader;
import unnamed.SharedContext;
import unnamed.StringLookup;
import unnamed.StyledFileChooser;
import unnamed.TaskExecutor;
import unnamed.TaskPool;
import unnamed.TextFieldColorizer;
import unnamed.TimelapseCellRenderer;
import unnamed.TimelapseDialog;
import unnamed.TreeFileChooserUI;

/*
 * Main application window: keyboard shortcut dispatch together with actions
 * such as renaming, deleting and running background tasks.
 */
public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
	public ShortcutActions controls;
	public DisplayOptionsPanel optionsPanel;
	public int keyCount;
	public static SharedContext taskQueue;
	public SolvaZoMain mainApp;
	PopupAwareTable table;
	public FlatToggleButton applyButton2;
	protected PlainButton photoModel;
	public String buildNumber;
	private ImageSequence controller;
	private JToggleButton fullscreenToggle;
	public BackgroundTask<String, Void> currentTask;
	private JTabbedPane tabbedPane;
	private final TimelapseCellRenderer listener;
	public JSlider frameSlider;
	private static final Hashtable<String, NamedValue4> handlers;
	StyledFileChooser fileTree;
	public static TaskPool taskPool;
	public static int currentFrame;
	public File currentFile2;
	FlatToggleButton pauseToggle;
	public PlainButton listModel;
	JLabel titleLabel;
	public BackgroundTask<String, Void> importTask;
	public static Thread worker;
	public static final int BATCH_SIZE = 50;
	public Font boldFont;
	public FileDropList cacheTable;
	private PlainButton config;
	public static final int DEFAULT_HEIGHT = 300;
	private TimelapseDialog chart;
	private int anchorRow;
	public DeflickerAction editHandler;
	JLabel selectedLabel;
	JComboBox modeCombo;
	final ImageExporter actions;

	@Override
	public void keyPressed(KeyEvent e) {
		this.keyCount = e.getKeyCode();
		if (this.keyCount == KeyEvent.VK_META || this.keyCount == KeyEvent.VK_SHIFT) {
			e.consume();
			return;
		}

		boolean j1 = (e.getModifiersEx() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0;
		boolean k = (e.getModifiersEx() & KeyEvent.SHIFT_DOWN_MASK) != 0;
		// remember the slider position where a shift selection started
		if (k) {
			if (this.anchorRow == -1) {
				this.anchorRow = this.frameSlider.getValue();
			}
		} else {
			this.anchorRow = -1;
		}

		if (LRTSettings.getInstance()._debug && keyCount > 0) {
			if (j1)
				AppLogger.debug("" + (char) keyCount + "" + keyCount + "");
			if (k)
				AppLogger.debug("" + (char) keyCount + "" + keyCount + "");
		}

		ActionEvent ae = new ActionEvent(this, 0, "", e.getModifiersEx());
		if (keyCount == KeyEvent.VK_I && j1 && k) {
			controls.menuShiftIAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_R && j1 && k) {
			controls.menuShiftRAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_P && j1 && k) {
			controls.menuShiftPAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_N && j1 && k) {
			controls.menuShiftNAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && j1 && k) {
			controls.menuShiftSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && j1 && !k) {
			controls.menuSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_S && !j1 && k) {
			controls.shiftSAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_L && j1 && k) {
			controls.menuShiftLAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_T && j1 && k) {
			controls.menuShiftTAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_A && j1 && !k) {
			controls.menuAAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_C && j1 && !k) {
			controls.menuCAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_V && j1 && !k) {
			controls.menuVAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_T && j1 && !k) {
			controls.menuTAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_K && j1 && !k) {
			controls.menuKAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_I && j1 && !k) {
			controls.menuIAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_M && j1 && !k) {
			controls.menuMAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_O && j1 && !k) {
			controls.menuOAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_L && j1 && !k) {
			controls.menuLAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_P && j1 && !k) {
			controls.menuPAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_R && j1 && !k) {
			controls.menuRAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_F5) {
			confirmAndRender(e.getModifiersEx());
			e.consume();
		} else if (keyCount == KeyEvent.VK_F2) {
			this.deletePhotos();
			e.consume();
		} else if (keyCount == KeyEvent.VK_SPACE) {
			if (this.applyButton2.isEnabled())
				this.applyButton2.doClick();
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && j1 && k) {
			selectNextRow(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && j1 && k) {
			selectNearestUsable(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && j1) {
			selectNextRow(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && j1) {
			selectNearestUsable(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && e.isAltDown() && k) {
			selectNextEntry(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && e.isAltDown() && k) {
			selectPrevious(true);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN && e.isAltDown()) {
			selectNextEntry(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP && e.isAltDown()) {
			selectPrevious(false);
			e.consume();
		} else if (keyCount == KeyEvent.VK_HOME && k) {
			int anchor = table.getSelectionModel().getLeadSelectionIndex();
			this.table.getSelectionModel().setSelectionInterval(0, anchor);
			this.scrollToRow(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_HOME) {
			this.table.getSelectionModel().setSelectionInterval(0, 0);
			this.scrollToRow(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_END && k) {
			int i = table.getSelectionModel().getLeadSelectionIndex();
			this.table.getSelectionModel().setSelectionInterval(i, table.getModel().getRowCount() - 1);
			this.scrollToRow(table.getModel().getRowCount() - 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_END) {
			this.table.getSelectionModel().setSelectionInterval(table.getModel().getRowCount() - 1,
					table.getModel().getRowCount() - 1);
			this.scrollToRow(table.getModel().getRowCount() - 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_DOWN || (keyCount == KeyEvent.VK_RIGHT && !j1)) {
			advanceRows(k, 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_UP || (keyCount == KeyEvent.VK_LEFT && !j1)) {
			shiftRows(k, 1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_RIGHT && j1) {
			advanceRows(k, 5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_LEFT && j1) {
			shiftRows(k, 5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_0 && j1) {
			this.applyRating(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_1 && j1) {
			this.applyRating(1);
			e.consume();
		} else if (keyCount == KeyEvent.VK_2 && j1) {
			this.applyRating(2);
			e.consume();
		} else if (keyCount == KeyEvent.VK_3 && j1) {
			this.applyRating(3);
			e.consume();
		} else if (keyCount == KeyEvent.VK_4 && j1) {
			this.applyRating(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_5 && j1) {
			this.applyRating(5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_6 && j1) {
			this.applyRating(6);
			e.consume();
		} else if (keyCount == KeyEvent.VK_7 && j1) {
			this.applyRating(7);
			e.consume();
		} else if (keyCount == KeyEvent.VK_8 && j1) {
			this.applyRating(8);
			e.consume();
		} else if (keyCount == KeyEvent.VK_9 && j1) {
			this.applyRating(9);
			e.consume();
		} else if (keyCount == KeyEvent.VK_1) {
			this.applyRating2(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_2) {
			this.applyRating2(2);
			e.consume();
		} else if (keyCount == KeyEvent.VK_3) {
			this.applyRating2(3);
			e.consume();
		} else if (keyCount == KeyEvent.VK_4) {
			this.applyRating2(4);
			e.consume();
		} else if (keyCount == KeyEvent.VK_5) {
			this.applyRating2(5);
			e.consume();
		} else if (keyCount == KeyEvent.VK_6) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_7) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_8) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_9) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_0) {
			this.applyRating2(0);
			e.consume();
		} else if (keyCount == KeyEvent.VK_Q && e.isAltDown() && !k) {
			SolvaZoMain.getInstance().startConversion();
			e.consume();
		} else if (keyCount == KeyEvent.VK_DELETE || keyCount == KeyEvent.VK_BACK_SPACE) {
			controls.deleteKeyAction.actionPerformed(ae);
			e.consume();
		} else if (keyCount == KeyEvent.VK_E && k && j1) {
			openOutputFolder();
		}

	}

	/**
	 * Reloads the photo set.
	 */
	public void reloadPhotos() {
		openPhotoSet(getPhotoSet(), (String) null);
	}

	public void shiftRows(boolean j1, int i) {
		advanceRows(j1, -1 * (i));
	}

	public void normalizeTimes() {
		if (!getPhotoSet().allHaveNames()) {
			int j = -1;
			j = OptionDialogs.showOptions(this,
					LocalizedText.get(MessageLookup.decode("")),
					LocalizedText.get(StringLookup.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null,
					new String[] { LocalizedText.get("YES"), LocalizedText.get("") },
					LocalizedText.get(""));
			if (j == JOptionPane.YES_OPTION) {
				markAllForDelete(getPhotoSet());
			}
		}
		Double lastTime = getPhotoSet().get(0).getTime();
		for (int i = 1; i < getPhotoSet().size(); i++) {
			boolean last = i == getPhotoSet().size() - 1;
			PreviewPhoto im = getPhotoSet().get(i);
			double delta = im.getTime() - lastTime;
			if (delta != 0.0) {
				if (!last) {
					getPhotoSet().get(i - 1).setMode(2);
					im.setMode(3);
				}
			} else {
				im.setMode(0); // same time as the previous photo
			}
			lastTime = im.getTime();
		}
	}

	public PlainButton getPhotoModel() {
		return photoModel;
	}

	public void deleteSelected(boolean modifier) {
		if (modifier) {
			refreshSelection();
		}

		int[] selectedRows = table.getSelectedRows();

		if (modifier) {
			refreshSelection();
		}
		if (selectedRows.length > 0) {
			int i = OptionDialogs.showOptions(this,
					"" + LocalizedText
							.get(modifier ? StringLookup.decode("")
									: MessageLookup.decode(""))
							+ "" + (selectedRows.length) + ""
							+ LocalizedText.get(StringLookup.decode(""))
							+ "" + getProjectName() + "",
					LocalizedText.get(MessageLookup.decode("")),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null,
					new String[] { LocalizedText.get("YES"),
							LocalizedText.get("") },
					LocalizedText.get(""));
			if (i == JOptionPane.YES_OPTION) {
				moveSelectedFiles(selectedRows);
				onSelectionChanged();
			}
		} else {
			OptionDialogs.showMessage(this,
					LocalizedText.get(StringLookup.decode("")),
					LocalizedText.get(MessageLookup.decode("")), JOptionPane.OK_OPTION);
		}
	}

	public int getSelectedTab() {
		return tabbedPane.getSelectedIndex();
	}

	public void importFiles(File projectPath, FolderChooserDialog chooser, final int[] selected) {
		if (selected.length < 1) {
			OptionDialogs
					.showMessage(this,
							LocalizedText.get(MessageLookup.decode("")),
							LocalizedText.get(StringLookup.decode("")), JOptionPane.OK_OPTION);
			return;
		}
		boolean createFolder = !projectPath.exists() || projectPath.list().length == 0;
		if (!projectPath.exists()) {
			AppLogger.trace("" + projectPath.getPath());
			if (!projectPath.mkdir()) {
				AppLogger.warn(MessageLookup.decode(""));
				OptionDialogs.showMessage(this, ""
						+ LocalizedText.get(StringLookup.decode(""))
						+ projectPath.getPath(), LocalizedText.get(MessageLookup.decode("")),
						JOptionPane.OK_OPTION);

				return;
			}
		}

		currentTask = new ImportWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false, projectPath, createFolder, selected);
		taskQueue.submit(currentTask);
		if (chooser != null) {
			chooser.setVisible(false);
			chooser.dispose();
		}
	}

	public void updateEnabledState() {
		setControlsEnabled(getPhotoSet() != null && getPhotoSet().size() > 0);
	}

	public void renameFile(File file) {
		boolean rename = false;
		if (mainApp.getProjectName() != null)
			rename = (mainApp.getProjectName().equals(file.getPath()));
		if (rename) {
			showMessage(LocalizedText.get(StringLookup.decode("")),
					LocalizedText.get(MessageLookup.decode("")),
					true);
		} else {
			JPanel p = new JPanel();
			p.setPreferredSize(new Dimension(400, 120));
			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			p.setAlignmentX(Component.LEFT_ALIGNMENT);

			JTextField field = new JTextField(file.getName());
			field.getDocument().addDocumentListener(new TextFieldColorizer(field));
			field.setMaximumSize(new Dimension(Integer.MAX_VALUE, field.getPreferredSize().height));
			Box b = Box.createHorizontalBox();
			b.add(field);
			b.add(Box.createVerticalStrut(5));
			JCheckBox checkBox = new JCheckBox(LocalizedText.get(StringLookup.decode("")));
			checkBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
			checkBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
			String name;
			name = findFirstPhotoName(file);

			checkBox.addItemListener(new SuffixCheckListener(this, field, name));
			p.add(new JLabel("" + LocalizedText.get(MessageLookup.decode(""))
					+ "" + file.getPath() + ""));
			p.add(Box.createVerticalStrut(10));
			p.add(b);
			p.add(Box.createVerticalStrut(10));
			p.add(checkBox);
			p.add(Box.createVerticalGlue());
			int i = JOptionPane.showConfirmDialog(this, p,
					LocalizedText.get(StringLookup.decode("")),
					JOptionPane.DEFAULT_OPTION);
			if (i != JOptionPane.OK_OPTION)
				return;

			String fileName = field.getText();

			if (fileName != null && !fileName.isEmpty()) {
				File newPath = new File((file.getParent() + File.separator + fileName));
				if (newPath.getPath().equals(file.getPath())) {
					AppLogger.log(MessageLookup.decode(""));
				} else if (file.renameTo(newPath)) {
					AppLogger.trace("" + fileName);
					((TreeFileChooserUI) fileTree.getUI()).selectFile(newPath);
					resetOutputFile();
				} else {
					OptionDialogs.showMessage(
							this,
							LocalizedText.get(StringLookup.decode("")),
							LocalizedText.get(MessageLookup.decode("")), JOptionPane.OK_OPTION);
				}
			}
		}

	}

	public void renderPreview() {
		File sourceFile = null;
		File outputRaw = null;
		File inputPath = null;
		if (!SolvaZoMain.getInstance().isDngConverterFound()) {
			AppLogger.warn(MessageLookup.decode(""));

			return;
		}
		try {
			File sourceFolder = SolvaZoMain.getTempDirectory2();
			sourceFile = new File(sourceFolder.getPath() + File.separator + "");
			Files.copy(getClass().getResourceAsStream(
					StringLookup.decode("")), sourceFile.toPath());
			inputPath = new File((SolvaZoMain.getTempDirectory2().getPath() + File.separator + "out"));
			if (!inputPath.exists()) {
				inputPath.mkdir();
			}

			outputRaw = new File(inputPath.getPath() + File.separator
					+ "");
			if (outputRaw.exists())
				outputRaw.delete();

			int returnCode = 0;

			String cmdline = SolvaZoMain.getDngConverterPath();
			Process p = new ProcessBuilder(cmdline,
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""),
					MessageLookup.decode(""),
					StringLookup.decode(""), inputPath.getPath(), sourceFile.getPath())
					.start();
			ProcessOutputReader stdout = new ProcessOutputReader(
					p.getInputStream(), MessageLookup.decode(""));
			stdout.start();

			returnCode = p.waitFor();
			if (returnCode != 0 || !outputRaw.exists()) {
				AppLogger.warn(StringLookup.decode(""));
			} else if (SolvaZoMain.buildTag == null) {
				SolvaZoMain.buildTag = "";
				String[] patterns = { StringLookup.decode(""),
						MessageLookup.decode(""), outputRaw.getPath(),
						StringLookup.decode("") };
				SolvaZoMain.buildTag = SolvaZoMain.getInstance().getFallbackView().run(patterns)
						.replace("\r\n", MessageLookup.decode("")).trim();
			}
		} catch (IOException e) {
			AppLogger.error(MessageLookup.decode(""), e);
		} catch (InterruptedException ex) {
			return;
		} finally {
			if (outputRaw != null)
				outputRaw.delete();
			if (sourceFile != null)
				sourceFile.delete();
			if (inputPath != null)
				inputPath.delete();
		}

	}

	@Override
	public void componentMoved(ComponentEvent arg0) {
	}

	@Override
	public void componentHidden(ComponentEvent arg0) {
	}

	public void startNewJob() {
		currentTask = new ResetMaskVersionWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false);
		taskQueue.submit(currentTask);
	}

	public void addPhotoRow() {

		if (getPhotoSet().countWithFlag(4) > 1
				&& !getPhotoSet().get(getPhotoSet().size() - 1).isEdited()) {
			getPhotoSet().get(getPhotoSet().size() - 1).setMode(4);
		}
		invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(getPhotoSet().size() - 1, 0));
		onSelectionChanged();
	}

	public DisplayOptionsPanel getOptionsPanel() {
		return optionsPanel;
	}

	public void deletePhotos() {

		int[] selection = (getTable().getSelectedRows().length == 1)
				? getPhotoTableModel().getIndices()
				: getTable().getSelectedRows();
		if (selection.length < 1) {
			OptionDialogs
					.showMessage(this,
							LocalizedText.get(MessageLookup.decode("")),
							LocalizedText.get(StringLookup.decode("")), JOptionPane.OK_OPTION);
			return;
		}

		int i = OptionDialogs.showOptions(this,
				"" + LocalizedText.get(MessageLookup.decode(""))
						+ ""
						+ LocalizedText.get(StringLookup.decode(""))
						+ "" + describePhoto(getPhotoSet().get(selection[0])),
				LocalizedText.get(MessageLookup.decode("")),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null,
				new String[] { LocalizedText.get("YES"),
						LocalizedText.get("") },
				LocalizedText.get(""));
		if (i != JOptionPane.YES_OPTION) {
			return;
		}
		currentTask = new DeletePhotosWorker(this, StringLookup.decode(""),
				LocalizedText.get(MessageLookup.decode("")), false, selection);
		taskQueue.submit(currentTask);
	}

	public Entry getSelectedDescriptor() {

		if (modeCombo == null || modeCombo.getModel() == null)
			return null;
		Entry d = ((FilteredComboBoxModel) modeCombo.getModel())
				.getEntry(modeCombo.getSelectedIndex());
		return d;
	}

	public void startTask() {

		BackgroundTask task = new SelectUnexcludedWorker(this,
				StringLookup.decode(""), null, false);
		TaskExecutor.getInstance().submit(task);
	}

}
