package solvazo;

import java.awt.Desktop;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.nio.channels.ClosedByInterruptException;
import java.util.Calendar;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import solvazo.photo.JpegFileFilter;
import solvazo.photo.PreviewPanel;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.RawConverter;
import solvazo.photo.RawImageFilter;
import solvazo.photo.SidecarImageFilter;
import solvazo.photo.VisibleDirectoryFilter;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.FileChooserDialog;
import unnamed.FileDropList;
import unnamed.FileUtils;
import unnamed.FlatToggleButton;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.LabelPanel;
import unnamed.OptionDialogs;
import unnamed.PerlinNoise;
import unnamed.PopupAwareTable;
import unnamed.SequenceProperties;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.StringUtils;
import unnamed.StyledFileChooser;
import unnamed.ToolbarButton;
import unnamed.TreeFileChooserUI;
import unnamed.DeflickerAction;

public class MainWindow extends JFrame
		implements ContainerListener, KeyListener, ComponentListener {

	public BackgroundTask<String, Void> renderTask;
	public FileDropList pathField;

	public MainControls controls;

	public FileDropList statusField;

	public static SharedContext taskQueue;

	public SolvaZoMain mainApp;
	FlatToggleButton autoToggle;

	PopupAwareTable table;
	public FlatToggleButton applyButton2;

	private JSplitPane splitPane;

	private JPanel bottomPanel;
	public IconSet iconSet;
	private JMenuBar menuBar;

	public ToolbarButton forwardButton;
	JToggleButton gridToggle;
	public ToolbarButton filterPanel;
	private final ImageExporter actions;
	public JSlider frameSlider;
	private JLabel clockLabel;

	StyledFileChooser fileTree;
	PreviewPanel canvas;
	static ImportDialog config2;
	FlatToggleButton pauseToggle;

	JLabel infoLabel2;
	public BackgroundTask<String, Void> importTask;

	public FileDropList photoList;

	FlatToggleButton autoSelect;
	public DeflickerAction editHandler;
	public static final double DEFAULT_SCALE = 4.0;

	private ToolbarButton config;
	public FileDropList cacheTable;
	JLabel titleLabel;

	JComboBox modeCombo;

	final ImageSequence controller;

	private void buildContextMenu() {
		JPopupMenu popup33 = ((TreeFileChooserUI)fileTree.getUI()).getPopupMenu();

		JMenuItem popup33ResetItem = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33ResetItem.addActionListener(new RatingActionListener(this));

		final JMenuItem digit1Item =
				createMenuItem(1, "", iconSet.digit1Icon, ShortcutKeys.menuDigit1Key);
		final JMenuItem digit2Item =
				createMenuItem(2, "", iconSet.digit2Icon, ShortcutKeys.menuDigit2Key);
		final JMenuItem digit3Item =
				createMenuItem(3, "", iconSet.digit3Icon, ShortcutKeys.menuDigit3Key);
		final JMenuItem popup33RgbItem =
				createMenuItem(4, "", iconSet.digit4Icon, ShortcutKeys.menuDigit4Key);
		final JMenuItem popup33HsvItem =
				createMenuItem(5, "", iconSet.digit5Icon, ShortcutKeys.menuDigit5Key);
		final JMenuItem popup33CurveItem =
				createMenuItem(6, "", iconSet.digit6Icon, ShortcutKeys.menuDigit6Key);
		final JMenuItem popup33ExportItem =
				createMenuItem(7, "", iconSet.digit7Icon, ShortcutKeys.menuDigit7Key);
		final JMenuItem digit8Item =
				createMenuItem(8, "", iconSet.digit8Icon, ShortcutKeys.menuDigit8Key);
		final JMenuItem digit9Item =
				createMenuItem(9, "", iconSet.digit9Icon, ShortcutKeys.menuDigit9Key);
		final JMenuItem digit0Item =
				createMenuItem(0, "", iconSet.digit0Icon, ShortcutKeys.menuDigit0Key);

		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		popup33.add(popup33ResetItem);

		final JMenu digitMenu = new JMenu(
				LocalizedText.localize(PerlinNoise.xorDecode("")));

		digitMenu.add(digit1Item);
		digitMenu.add(digit2Item);
		digitMenu.add(digit3Item);
		digitMenu.add(popup33RgbItem);
		digitMenu.add(popup33HsvItem);
		digitMenu.add(popup33CurveItem);
		digitMenu.add(popup33ExportItem);
		digitMenu.add(digit8Item);
		digitMenu.add(digit9Item);
		digitMenu.add(digit0Item);

		popup33.add(digitMenu);
		JMenuItem popup33ShowListItem = new JMenuItem(LocalizedText
				.localize(StringLookupA.copyStartString("")) + "");
		popup33ShowListItem.addActionListener(new ShowFileListListener(this));
		popup33.add(popup33ShowListItem);
		JMenuItem popup33Item2 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "");
		popup33Item2.addActionListener(new SelectFolderListener(this));
		popup33.add(popup33Item2);
		popup33.addSeparator();
		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		JMenuItem popup33Item4 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item4.addActionListener(new ResetListener(this));
		popup33.add(popup33Item4);
		JMenuItem popup33Other6 = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33Other6.addActionListener(new ExportActionListener(this));
		popup33.add(popup33Other6);
		popup33.addSeparator();
		JMenuItem popup33Item6 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item6.addActionListener(new ExportListener(this));
		popup33.add(popup33Item6);
		JMenuItem popup33DeleteItem = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")) + "");
		popup33DeleteItem.addActionListener(new DeleteListener(this));
		popup33.add(popup33DeleteItem);
		popup33.addSeparator();
		JMenuItem popup33Item8 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		popup33Item8.addActionListener(new RunActionListener(this));
		popup33.add(popup33Item8);

		popup33.addSeparator();
		popup33.add(new LabelPanel(
				LocalizedText.localize(StringLookupA.copyStartString(""))));
		JMenuItem openFolder44Other1 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "");
		openFolder44Other1.addActionListener(new OpenFolderListener(this));
		popup33.add(openFolder44Other1);
		JMenuItem popup33SaveItem = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33SaveItem.addActionListener(new SaveAsListener(this));
		popup33.add(popup33SaveItem);
		JMenuItem refreshItem51 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode("")));
		refreshItem51.addActionListener(new ToggleFileListener(this));
		popup33.add(refreshItem51);

		popup33.addSeparator();
		JMenuItem refreshItem50 = new JMenuItem(LocalizedText
				.localize(StringLookupA.copyStartString("")) + "");
		refreshItem50.addActionListener(new FileChooserListener(this));
		popup33.add(refreshItem50);
		popup33.addSeparator();
		JMenuItem propertiesItem16 = new JMenuItem(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ " "
						+ (SolvaZoMain.isPlatformMatch()
								? StringLookupA.copyStartString("") : PerlinNoise.xorDecode(""))
						+ "");
		propertiesItem16.addActionListener(new OpenFileListener(this));
		popup33.add(propertiesItem16);

		JMenuItem popup33Other11 = new JMenuItem(
				LocalizedText.localize(StringLookupA.copyStartString("")));
		popup33Other11.addActionListener(new ShowPathListener(this));
		popup33.add(popup33Other11);
	}

	public void copyPhotoValues(PreviewPhoto paramFile1, PreviewPhoto paramFile2,
			boolean skipEdits) throws Exception {
		copyPhotoValues(paramFile1, paramFile2, skipEdits, false);
	}

	private void installMacHandlers() {
		Desktop desktop34 = Desktop.getDesktop();
		desktop34.setAboutHandler(
				paramActionEvent -> controls.aboutItem.actionPerformed(null));
		desktop34.setPreferencesHandler((paramActionEvent) -> {
			controls.preferencesItem.actionPerformed(null);
		});

		desktop34.setQuitHandler((paramQuitEvent, paramQuitResponse) -> {
			mainApp.startConversion();
		});
	}

	public ImageExporter getStatusPanel() {
		return actions;
	}

	public PreviewPanel getCollection() {
		return canvas;
	}

	public boolean isTaskActive() {
		return renderTask != null && !renderTask.isCancelled()
				&& !renderTask.isDone();
	}

	public boolean copyPhotos(final Vector folderVector,
			final File destinationFolder, final boolean aggregate,
			final boolean prependDate, final boolean skipJpegs,
			final boolean skipSidecars, final int secondsDelay,
			final boolean sequence) {
		File newFile2 = null;
		File file2 = null;
		long tnow = Calendar.getInstance().getTimeInMillis();
		long spaceLeft = 0;

		boolean semiRaw = false;
		int photoCount = 0;
		for (int x = 0; x < folderVector.size(); x++) {
			if (((File)folderVector.get(x)).getName().toLowerCase()
					.endsWith(PerlinNoise.xorDecode(""))
					|| ((File)folderVector.get(x)).getName().toLowerCase()
							.endsWith(StringLookupA.copyStartString("")))
				photoCount++;
		}
		if (photoCount > 0) {
			if (aggregate) {
				confirmAction(
						LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText
								.localize(StringLookupA.copyStartString(""))
								+ LocalizedText.localize(
										PerlinNoise.xorDecode("")));
			}

		}
		if (photoCount > (folderVector.size() / 3 * 2)) {
			semiRaw = true;
			AppLogger.trace(StringLookupA.copyStartString(""));
		}
		int count = 0;
		boolean saved = true;
		for (int x = 0; x < folderVector.size(); x += 1) {
			if (Thread.currentThread().isInterrupted()
					|| importTask.isCancelled()) {
				AppLogger.trace(PerlinNoise.xorDecode(""));
				runTask(StringLookupA.copyStartString(""), "", 0, 0);
				return false;
			}
			file2 = (File)folderVector.get(x);
			long nextTime = Calendar.getInstance().getTimeInMillis();
			long duration = (nextTime - tnow) / 1000;
			long bytesPerSecond = duration == 0 ? 0 : spaceLeft / duration;
			float secondsLeft =
					Float.MAX_VALUE;
			if (config2.getProgressBar().getMaximum() > 0) {
				secondsLeft = duration
						/ ((float)config2.getProgressBar().getValue() / config2
								.getProgressBar().getMaximum())
						- duration;
			}
			int temp = count;
			spaceLeft = spaceLeft + file2.length();
			int maxProgress = config2.getFileCount();
			if (maxProgress == 0)
				maxProgress = 1;
			if (Thread.currentThread().isInterrupted()
					|| importTask.isCancelled()) {
				return false;
			}
			runTask(PerlinNoise.xorDecode(""),
					config2.getProgressBar().getValue() + ""
							+ maxProgress + ""
							+ (config2.getProgressBar().getValue() * 100
									/ maxProgress)
							+ "" + (duration / 60) + ""
							+ StringUtils.toDecimalString(
									(int)(duration % 60))
							+ "" + ((int)secondsLeft / 60) + ""
							+ StringUtils.toDecimalString(((int)secondsLeft % 60))
							+ "" + (bytesPerSecond / 1000 / 1000) + "",
					temp, maxProgress);
			if (!SidecarImageFilter.getInstance().accept(file2.getParentFile(), file2.getName())) {
				// other files are copied into a subfolder beside the destination
				if (!FileUtils.getFileExtension(file2).toUpperCase()
						.endsWith("")) {
					String subName = StringLookupA.copyStartString("");
					if (RawImageFilter.getInstance().accept(file2)) {
						subName = PerlinNoise.xorDecode("");
					}
					File subFolder = new File(destinationFolder.getParent() + File.separator
							+ destinationFolder.getName() + "" + subName);
					if (!subFolder.exists())
						subFolder.mkdir();
					newFile2 = new File(subFolder + File.separator + file2.getName());
					try {
						if (!newFile2.isDirectory()) {
							if (newFile2.exists()) {
								AppLogger.warn("" + newFile2.getPath());
								count++;
							} else {
								FileUtils.copyFile(file2, newFile2);
								count++;
							}
						}
					} catch (IOException ex) {
						AppLogger.warn("" + file2.getPath());
					}
				}
			} else {
				file2 = (File)folderVector.get(x);
				// sidecar belonging to the source file
				File newFile3 = new File(file2.getParent()
						+ FileUtils.getBaseName(file2) + "");
				newFile2 = new File(destinationFolder.getPath()
						+ File.separator + file2.getName());
				String ext;
				if (!semiRaw && JpegFileFilter.getInstance().accept(file2)) {
					if (sequence)
						continue;
					ext = StringLookupA.copyStartString("");
					newFile2 = new File(
							destinationFolder.getParent() + File.separator
									+ destinationFolder.getName() + "" + ext);
					if (!newFile2.exists())
						newFile2.mkdir();
					newFile2 = new File(
							newFile2 + File.separator + file2.getName());
				}
				ext = "";
				if (prependDate && (newFile2.getName().charAt(4) != '-'
						|| newFile2.getName().charAt(7) != '-'
						|| newFile2.getName().charAt(10) != '_')) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(file2.lastModified());
					ext = formatTimestamp(cal);
					newFile2 = new File(newFile2.getParentFile().getPath()
							+ File.separator + ext + file2.getName());
				}
				File file3a = null;
				if (newFile3.exists()) {
					file3a = new File(destinationFolder.getPath()
							+ File.separator + ext + newFile3.getName());
				}
				try {
					if (file3a != null)
						FileUtils.copyFile(newFile3, file3a);
					File flaggedFile = new File(newFile2.getParentFile().getPath()
							+ File.separator + FileUtils.getBaseName(newFile2) + "");
					if (flaggedFile.exists() && !aggregate)
						flaggedFile.delete();
					if (newFile2.exists()) {
						AppLogger.trace(PerlinNoise.xorDecode(""));
						count++;
						continue;
					}
					if (aggregate && flaggedFile.exists()) {
						AppLogger
								.trace(StringLookupA.copyStartString(""));
						count++;
						continue;
					}
					FileUtils.copyFile(file2, newFile2);
				} catch (ClosedByInterruptException ex) {
					AppLogger.trace(PerlinNoise.xorDecode(""));
					if (newFile2.exists())
						newFile2.delete();
					return false;
				} catch (IOException ex) {
					AppLogger.error("" + file2.getPath() + ""
							+ newFile2.getPath(), ex);
					if (newFile2.exists())
						newFile2.delete();
					int selection = -1;
					selection = OptionDialogs.showOptionDialogForResult(
							this,
							""
									+ LocalizedText.localize(
											StringLookupA.copyStartString(""))
									+ "" + file2.getPath() + ""
									+ ex.getMessage() + ""
									+ LocalizedText.localize(
											PerlinNoise.xorDecode(""))
									+ "",
							LocalizedText.localize(StringLookupA.copyStartString("")), 0, 3,
							null,
							new String[] {LocalizedText.localize("YES"),
									LocalizedText.localize("")},
							LocalizedText.localize(""));
					if (selection != 0) {
						return false;
					}
					if (x > 0)
						x -= 1;
					continue;
				}
				if (aggregate) {
					if (FileUtils.getFileExtension(newFile2).equalsIgnoreCase(
							PerlinNoise.xorDecode(""))) {
						AppLogger.warn(StringLookupA.copyStartString(""));
					} else
						try {
							AppLogger.log("" + newFile2.getPath());
							int res = RawConverter.convertToSibling(newFile2,
									skipJpegs, skipSidecars, secondsDelay);
							if (res == 0) {
								String newPath = newFile2.getParent();
								boolean deleted = false;
								if (!FileUtils.getFileExtension(newFile2)
										.equalsIgnoreCase(PerlinNoise.xorDecode(""))) {
									deleted = newFile2.delete();
									if (deleted)
										newFile2 = new File(newPath
												+ File.separator
												+ FileUtils.getBaseName(newFile2) + "");
									else
										AppLogger.log(
												"" + newFile2.getPath());
								}

							} else
								AppLogger
										.warn(StringLookupA.copyStartString(""));
						} catch (IOException ex) {
							AppLogger.error("" + file2, ex);
						}
				}

				if (newFile2.exists() && newFile2.isFile()) {
					try {
						PreviewPhoto photoObject = mainApp.buildPhotoEntry(getPhotoSet(),
								newFile2, null);
						photoObject.buildPreview(getPhotoSet(),
								LRTSettings.getInstance().previewWidth,
								(int)(LRTSettings.getInstance().previewWidth / 1.5f), true, x);
						invokeOnEventThread(
								() -> config2.setPreviewImage(photoObject.decodePreview()));
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				count++;
			}
		}

		return saved;
	}

	public File selectRenderFolder(final File file) {
		if (file == null) {
			return null;
		}
		showWaitCursor();
		String last = LRTSettings.getInstance().renderLastPath;
		if (!file.getPath().equals(getCurrentFolder())) {
			String jsonString = SequenceProperties.loadSequenceProperty(file,
					PerlinNoise.xorDecode(""));

			if (jsonString != null) {
				File jsonFile = new File(jsonString);
				if (jsonFile.exists() && jsonFile.isDirectory()) // still exists?
					last = jsonString;
			}
		}

		int result = -1;
		File[] subFolders = file.listFiles(VisibleDirectoryFilter.getInstance());
		if (subFolders != null && subFolders.length > 0) {
			result = OptionDialogs.showOptionDialogForResult(this,
					LocalizedText.localize(
							StringLookupA.copyStartString(""))
							+ "" + subFolders.length + ""
							+ LocalizedText.localize(PerlinNoise.xorDecode("")),
					LocalizedText.localize(StringLookupA.copyStartString("")),
					0, 3, null,
					new String[] {LocalizedText.localize("YES"),
							LocalizedText.localize("")},
					LocalizedText.localize(""));

			if (result == -1) { // canceled
				return null;
			}
		}

		FileChooserDialog chooser = new FileChooserDialog(
				LocalizedText.localize(PerlinNoise.xorDecode(""))
						+ "" + file + "",
				this, new File(last).getParentFile());
		chooser.setMessage(LocalizedText.localize(
				StringLookupA.copyStartString(""))
				+ "");
		chooser.setLocationRelativeTo(this);
		chooser.setModal(true);
		chooser.setVisible(true);
		resetCursor();
		File newFile = null;
		if (chooser.getResult() >= 0) {
			newFile = chooser.getSelectedFile();
		}
		if (newFile != null && newFile.getPath().equals(getCurrentFolder())) {
			submitAction(
					LocalizedText.localize(PerlinNoise.xorDecode("")),
					LocalizedText
							.localize(StringLookupA.copyStartString("")),
					true);
			return null;

		}
		if (chooser.getResult() == -1 || (newFile == null)) {
			// user canceled or no new selection
			return null;
		}

		if (subFolders != null && subFolders.length > 0 && result == 0) {
			for (File subfolder : subFolders) {
				relocateFile(
						newFile, subfolder);
			}
		} else {
			subFolders = null;
			newFile = relocateFile(newFile, file);
		}

		SolvaZoMain.mainWindow.getPhotoSet().getProperties().setProperty(PerlinNoise.xorDecode(""),
				newFile.getPath());
		LRTSettings.getInstance().renderLastPath = newFile.getPath();
		return newFile;
	}

	public void resetSelectedRows() {
		int[] selectedRows = table.getSelectedRows();
		if (selectedRows.length < 2)
			selectedRows = getPhotoTableModel().getIndices();
		for (int index = 0; index < selectedRows.length; index++)
			getPhotoSet().get(selectedRows[index]).setMode(0);
		invokeOnEventThread(() -> {
			getPhotoTableModel().refreshColumn(0);
		});

		onSelectionChanged();

	}

	// Enable / disable state
	public void setControlsEnabled(boolean enabled) {
		invokeOnEventThread(() -> {
			CommandAction.setAllEnabled(enabled);
			controls.boundsControl.setEnabled(enabled && getPhotoSet()
					.hasFlag2Or3()
					&& getPhotoSet().allHaveBounds());
			controls.generalControl.setEnabled(enabled);
			controls.applyControl.setEnabled(enabled && getPhotoSet().hasNonZeroAmount());
			controls.changesControl.setEnabled(enabled && getPhotoSet().hasNonZeroBaseStrict());
			gridToggle.setEnabled(enabled);
			modeCombo.setEnabled(enabled);
			pauseToggle.setEnabled(enabled);
			frameSlider.setEnabled(enabled);
			photoList.setEnabled(enabled);
			statusField.setEnabled(enabled);
			pathField.setEnabled(enabled);
			cacheTable.setEnabled(enabled);
			forwardButton.setEnabled(enabled);
			if (!enabled)
				applyButton2.setEnabled(false);
			autoToggle.setEnabled(enabled);
			autoSelect.setEnabled(enabled);
		});
	}

	private BackgroundTask createTask(PreviewPhoto previewPhoto, boolean copyAll,
			int selectionRow) {
		BackgroundTask task = new PhotoUpdateWorker(this,
				PerlinNoise.xorDecode(""),
				StringLookupA.copyStartString(""), true, previewPhoto, copyAll,
				selectionRow);
		return task;

	}

	public void setDividerPosition(int divider) {
		splitPane.setDividerLocation(divider);
	}

	public void onTaskDone(BackgroundTask<String, Void> task) {

		taskQueue.resetTasks();

	}

}
