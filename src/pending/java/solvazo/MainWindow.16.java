package solvazo;
import java.awt.Desktop;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.DeflickerAction;
import unnamed.DisplayOptionsPanel;
import unnamed.FlatToggleButton;
import unnamed.FolderChooserDialog;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.MetadataMap;
import unnamed.OptionDialogs;
import unnamed.ParseFailure;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.RollingAverage;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.TableColumnModel;
import unnamed.TaskExecutor;
import unnamed.XmpSidecars;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
	protected PlainButton dialogPanel;
	public PlainButton forwardButton;
	private PlainButton config;

	boolean largeSequence;
	private long lastTime;
	private long lastUpdate;
	private boolean busy;
	private final ImageExporter actions;
	private boolean active;
	public static SharedContext taskQueue;
	public static SharedContext backgroundQueue;

	public String buildNumber;

	public ImageSequence controller;

	public BackgroundTask<String, Void> currentTask;
	public static BackgroundTask<String, Void> sortTask;

	public TaskListModel photoTableModel2;
	FlatToggleButton autoSaveCheck;

	public final ResourceBundle bundle;
	RollingAverage timeEstimator;

	private JButton actionButton;

	JComboBox modeCombo;

	JLabel infoLabel2;
	JLabel dateLabel;
	public String lastOpenedDir;
	public static final double DEFAULT_SCALE = 4.0;

	PopupAwareTable table;
	PhotoTableModel photoTableModel;
	JLabel countLabel;

	public JTable photoTable;

	public String lastPath;
	public IconSet iconSet;

	public Controls controls;
	public SolvaZoMain app;
	final DeflickerAction handlerTask;
	public DisplayOptionsPanel optionsPanel;

	public boolean isProcessing() {
		return busy;
	}

	public void resetProgress() {
		timeEstimator.clear();
		lastTime = 0L;
		lastUpdate = 0L;
		largeSequence = false;
		if (!backgroundQueue.isRunning() && backgroundQueue.pendingCount() == 0) {
			setTaskbarProgress(0, 0);
		}
	}

	public int confirmSave() {
		if (taskQueue.hasTask(StringLookupA.decode("")) && !taskQueue
				.getTask(PerlinNoise.xorDecode("")).isCancelled() && !taskQueue
					.getTask(StringLookupA.decode("")).isDone()) {

			// Wait until the running task has finished
			while (taskQueue.hasTask(PerlinNoise.xorDecode("")) && !taskQueue
					.getTask(StringLookupA.decode("")).isCancelled() && !taskQueue
					.getTask(PerlinNoise.xorDecode("")).isDone()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
			}
			return -1;
		}

		app.prepareOutputDir();
		if (getPhotoSet().hasPendingEdits()) {

			final String message = LocalizedText.localize(StringLookupA.decode(""));
			int i = -1;
			if (LRTSettings.getInstance()._debug_SaveAlwaysNo) {
				i = 1;
			} else {
				i = OptionDialogs.showOptionDialogForResult(
						SolvaZoMain.mainWindow, "<html>"
								+ message + ""
								+ LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText.localize(StringLookupA.decode("")),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, new String[] {
								LocalizedText.localize("YES"),
								LocalizedText.localize("") },
						LocalizedText.localize("YES"));
			}
			if (i == -1) {
				return -1;
			}
			if (i == 0) {
				return 1;
			}
			if (i == 1 && getPhotoSet().isLocked()) {
				openFolder();
			}
		}
		return 0;
	}

	public void exportSequence(String targetDir) {

		exportPhotos(getPhotoSet(), targetDir);
	}

	public void logSequenceInfo() {
		if (lastOpenedDir != null && buildNumber != null) {
			AppLogger.trace("Sequence processed with LRT " + lastOpenedDir
					+ ", Build " + buildNumber);
		} else {
			AppLogger.trace(StringLookupA.decode(""));
			reduceExposures();
		}
	}

	public boolean hasMissingMetadata(PreviewPhoto photo) throws ImageProcessingException, IOException {
		Metadata data = ImageMetadataReader.readMetadata(photo.getSourceFile());
		return getMetadataValue(data, 50728, false).isBlank();
	}

	public void updateSequenceItem(String item, String type) {
		BackgroundTask<String, Void> task = backgroundQueue.getTask(item);
		if (task != null) {
			task.setValue(type);
			task.setProgress(task.getProgress() + 1);
			setTaskbarProgress(task.getProgress(), task.getTotal());
		}

		invokeOnEventThread(() -> {
			photoTableModel2.fireTableDataChanged();
			photoTable.repaint();
			photoTable.revalidate();
		});
	}

	public JButton getButton() {
		return actionButton;
	}

	public void queueSortTask() {
		if (isTaskActive()) {
			return;
		}

		if (getPhotoSet() == null || getPhotoSet().size() == 0) {
			return;
		}

		if (sortTask == null || sortTask.isCancelled() || sortTask.isDone()) {
			if (!taskQueue.isRunning()) {
				sortTask = new SortWorker(this, StringLookupA.decode(""), LocalizedText.localize(PerlinNoise.xorDecode("")), false);
				TaskExecutor.getInstance().submit(sortTask);
			}
		}
	}

	public void autoSaveAll() {
		for (int i = getPhotoSet().size() - 1; i >= 0; i--) {
			if (Thread.currentThread().isInterrupted()) {
				break;
			}

			final PreviewPhoto photo = getPhotoSet().get(i);

			if (!photo.needsRebuild()) {
				continue;
			}

			MetadataMap metadataStore = photo.getMetadataStore();

			if (metadataStore == null) {
				continue;
			}

			File xmpFile = photo.getTargetFile();

			try {

				photo.updateMetadata(getPhotoSet(), SolvaZoMain.getHeaders(), true);

				if (metadataStore != null && XmpSidecars.
						writeSidecar(xmpFile, metadataStore)) {

					photo.setBusy(false);

					final int j = i;
					invokeOnEventThread(() -> getPhotoTableModel()
							.fireTableCellUpdated(j, 1));
				} else {
					throw new ParseFailure(StringLookupA.decode(""), 0);
				}

				if (isLoading()) {
					try {
						photo.loadPreview(getPhotoSet(), i, true);
					} catch (InterruptedException e) {
						break;
					} catch (Exception e) {
						AppLogger.trace("Error loading visual preview for "
								+ photo.getRootDir());
					}
				}
			} catch (ParseFailure e) {
				AppLogger.trace("Autosave failed on " + photo.getTargetFile());
			}

			if (Thread.currentThread().isInterrupted()) {
				break;
			}
		}
	}

	public void setSortCleared(boolean flag) {
		autoSaveCheck.setSelected(!flag);
	}

	public void sortSequence(final boolean isBefore) {
		AppLogger.trace("Sort sequence " + (isBefore ? PerlinNoise.xorDecode("") : StringLookupA.decode("")));

		if (getPhotoSet() != null && getPhotoSet().size() > 1) {
			boolean hasDates = getPhotoSet().allHaveDates();

			if (!hasDates && !autoSaveCheck.isSelected()) {
				invokeOnEventThread(() -> autoSaveCheck.setSelected(true));
				AppLogger.trace(PerlinNoise.xorDecode(""));
				return;
			}

			if (isBefore) {
				getPhotoSet().sortEntries();
			} else {
				getPhotoSet().sortByDefault();
			}

			invokeOnEventThread(() -> {
				getPhotoTableModel().fireTableDataChanged();
				getTable().getSelectionModel().setSelectionInterval(0, 0);
			});

			computeFrameIntervals();
			onSelectionChanged();
			getSettingsStore().refresh();
		}
	}

	public void applyRating2(int rating) {
		getTable().requestFocus();

		for (int i = 0; i < table.getSelectedRowCount(); i++) {
			int[] rowToModelIndices = table.getSelectedRows();
			getTable().editCellAt(rowToModelIndices[i], 1);
			PreviewPhoto photo = getPhotoSet().get(rowToModelIndices[i]);
			if (rating > 0 && rating <= 5) {
				// Applying the current rating again clears it
				photo.setMode(photo.getRating() == rating ? 0 : rating);
			} else {
				photo.setMode(0);
			}
			photoTableModel.fireTableCellUpdated(i, 0);
			photoTableModel.fireTableCellUpdated(i, 1);
		}
		table.repaint();
		getSettingsStore().save();
		onSelectionChanged();
	}

	public void addItem(final String name, final String path, final boolean enable) {
		this.showMessage(name, path, JOptionPane.INFORMATION_MESSAGE, enable);
	}

	public static void browseWithParams(String text, String name, String filePath)
			throws IOException, URISyntaxException {
		// Encode the parameters
		text = urlEncode(text);
		name = urlEncode(name);
		filePath = urlEncode(filePath);

		String url = String.format(
				PerlinNoise.xorDecode("")
				,
				text, name, filePath
		);

		Desktop.getDesktop().browse(new URI(url));
	}

	public void openLink(String link) {
		if (Desktop.isDesktopSupported()) {

			try {
				Desktop.getDesktop().browse(URI.create(link));
			} catch (IOException e1) {
				OptionDialogs.showMessage(
						this,
						"<html>"
								+ LocalizedText.localize(PerlinNoise.xorDecode(""))
								+ ""
								+ LocalizedText.localize(StringLookupA.decode(""))
								+ " <a style=\"color:#C0FF6A;\" href=\"" + link
								+ "" + link + "</a></html>", LocalizedText
								.localize(PerlinNoise.xorDecode("")), JOptionPane.ERROR_MESSAGE);
				AppLogger.error("Couldn't open link: " + link, e1);
			}
		} else {
			OptionDialogs.showMessage(
					this,
					"<html>" + LocalizedText.localize(StringLookupA.decode("")) + ""
							+ LocalizedText.localize(PerlinNoise.xorDecode(""))
							+ " <a style=\"color:#C0FF6A;\" href=\"" + link + "" + link + "</a></html>",
					LocalizedText.localize(StringLookupA.decode("")), JOptionPane.ERROR_MESSAGE);
		}
	}

	final void onRowSelected(int i) {

		if (getPhotoSet() != null && getPhotoSet().size() > 0 && getTable().getSelectedRowCount() == 1 && i >= 0 && i < getPhotoSet().size()) {
			getSettingsStore().setSelectedRow(i);
		} else {
			getSettingsStore().setEnabled(false);
		}
		getSettingsStore().refresh();
		updateChartSelection();
	}

	public void refreshColumns() {
		invokeOnEventThread(() -> {
			for (int i = PhotoTableModel.FIXED_COLUMNS + PhotoTableModel.EXTRA_COLUMNS; i < ((TableColumnModel) getTable().getColumnModel())
					.getColumnCount(
							false); i++) {
				setColumnVisible(i, false);
			}
			table.getTableHeader().repaint();
		});

	}

	private void createFolderTask(File file, File parentDir, FolderChooserDialog browser) {

		File subFolder = new File(parentDir.getPath() + File.separator + file.getName());
		if (!subFolder.exists() && !subFolder.mkdir()) {
			AppLogger.warn("Could not create directory: " + subFolder.getPath());
			return;
		}

		final BackgroundTask<String, Void> task;

		task = new ExportTask4(this, PerlinNoise.xorDecode(""), LocalizedText.localize(StringLookupA.decode("")), false, file, subFolder);

		backgroundQueue.submit(task);
		browser.setVisible(false);
		browser.dispose();
	}

	public void generatePreviews() {
		if (getPhotoSet() != null && getPhotoSet().size() != 0) {
			if (isLoading() && !isProcessing() && !isDeflickering() && !isStarted()) {

				if (isTaskActive()) {
					return;
				}

				if (taskQueue.isRunning()) {
					return;
				}

				boolean complete = true;
				int count = 0;
				busy = true;

				for (int i = 0; i < getPhotoSet().size(); i++) {
					final PreviewPhoto photo = getPhotoSet().get(i);

					final int j = i;
					if (photo.buildPreview(getPhotoSet(), i)) {

						invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(j, 1));

						if (i == SolvaZoMain.mainWindow.getCurrentIndex()) {
							SolvaZoMain.mainWindow.getSettingsStore().setDirty(true);
						}
					}

					if (photo.isBusy()) {
						if (photo.getElapsedSeconds() > LRTSettings
								.getInstance().dngConverterTimeout) {
							AppLogger.trace(
									"Timeout when generating Visual preview. Took: "
											+ photo.getElapsedSeconds() + "s. Resetting status: "
											+ photo.getPath3());
							photo.setEdited(false);
						} else {
							count++;
						}
					}

					if (!photo.hasPreviewImage() && !photo.isBusy() && (!isBusy() || photo.isFlagSet(4))) {
						try {
							photo.setCropRatio((Double) null);
							photo.loadPreview(getPhotoSet(), j, photo.isFlagSet(4));
						} catch (InterruptedException e) {
							break;
						} catch (Exception e) {
							if (!SolvaZoMain.checkingUpdates) {
								AppLogger.trace("Error loading visual preview for " + photo.getRootDir());
							}
						}
					}
					if (!photo.hasPreviewImage() || isBusy()) {
						complete = false;
					}

				}

				String str = "";
				if (count > 0) {
					if (count > 100) {
						largeSequence = true;
					}

					long time = Calendar.getInstance().getTimeInMillis();
					long estInterval = 0;

					if (lastUpdate == 0) {
						lastUpdate = time;
						timeEstimator.clear();
						lastTime = count;
					} else {
						// Average time per finished preview since the start of this run
						if (lastTime - count > LRTSettings
								.getInstance().numberOfThreads) {
							estInterval = (time - lastUpdate) / (lastTime - count);
						} else {
							estInterval = 0;
						}

						if (estInterval > 0) {
							timeEstimator.add(new BigDecimal(estInterval));

							estInterval = (long) timeEstimator.average();

							long overallEstimate = estInterval * (count - LRTSettings
									.getInstance().numberOfThreads) / 1000;

							str = estInterval > 0 && overallEstimate >= 0 && count > 0
									? formatTimecode(overallEstimate) : "";
						}
					}
				}

				if (count == 0) {

					long totalTime = 0;

					if (lastUpdate > 0) {

						getSettingsStore().setDirty(true);

						totalTime = (System.currentTimeMillis() - lastUpdate)
								/ 1000;

					}

					if (largeSequence && totalTime > 30) {
						largeSequence = false;

						playRenderSound();

					}
					resetProgress();
				}

				if (count > lastTime) {
					resetProgress();
				}

				int val = count;
				String remaining = str;

				boolean done = complete;
				if (getPhotoSet().size() > 0) {
					if (val > 0 && isLoading()) {
						if (!backgroundQueue.isRunning() && backgroundQueue
								.pendingCount() == 0) {
							setTaskbarProgress(getPhotoSet().size() - val, getPhotoSet().size());
						}

						invokeOnEventThread(() -> {
							dateLabel.setText(""
									+ (100 - 100 * val / getPhotoSet()
									.size()) + "");
							countLabel.setText("" + val);
							infoLabel2.setText(remaining);
						});
					} else {
						invokeOnEventThread(() -> {
							dateLabel.setText("");
							countLabel.setText("");
							infoLabel2.setText("");
						});

						if (!backgroundQueue.isRunning() && backgroundQueue
								.pendingCount() == 0) {
							setTaskbarProgress(0, 0);
						}
					}
				}
				if (!done || isBusy()) {

					invokeOnEventThread(() -> {
						if (optionsPanel.getSecondaryToggle().isSelected()) {
							optionsPanel.getSecondaryToggle().setSelected(false);
						}
						optionsPanel.getSecondaryToggle().setEnabled(false);
					});
				}

				invokeOnEventThread(() -> {
					forwardButton.setIcon(done ? iconSet.doneIcon
							: iconSet.busyIcon);
					forwardButton.repaint();
					controls.generateButton.setEnabled(done && !isBusy());

				});

				busy = false;
				getPhotoSet().getMetaTable().setCount(complete ? 1 : 0);
				refreshCurrentNode();
				return;
			}
			return;
		}
	}

	public void exportFile(String targetName, boolean move) {
		if (!canClose()) {
			return;
		}

		setPreview(true);
		flushLog();
		int i = confirmSave();

		if (i == 1) {
			BackgroundTask<String, Void> task = new FileActionTask(this, PerlinNoise.xorDecode(""), LocalizedText
					.localize(StringLookupA.decode("")), false, targetName, move);
			TaskExecutor.getInstance().submit(task);

		} else if (i != -1) {
			startSaveTask(targetName, move);

		} else {
			setPreview(false);
		}

	}

	public void processSelection(int[] folders) {

		currentTask = new LoadFolderWorker(this, PerlinNoise.xorDecode(""), LocalizedText.localize(StringLookupA
				.decode("")), false, folders);
		taskQueue.submit(currentTask);
	}
}
