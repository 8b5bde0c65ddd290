package solvazo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Taskbar;
import java.awt.color.ICC_ColorSpace;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPanel;
import solvazo.photo.PreviewPhoto;
import unnamed.BackgroundTask;
import unnamed.ControlPanel2;
import unnamed.DeflickerAction;
import unnamed.DeflickerController;
import unnamed.FileDropList;
import unnamed.FileUtils;
import unnamed.FlatToggleButton;
import unnamed.FolderChooserDialog;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ListProperties;
import unnamed.NamedValue4;
import unnamed.OptionDialogs;
import unnamed.ParseFailure;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.StyledFileChooser;
import unnamed.TaskPool;
import unnamed.TreeFileChooserUI;
import unnamed.XmpSidecars;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
	final ImageSequence controller;

	private static final Hashtable <String, NamedValue4> lookupTable;
	private PropertyChangeListener selectionListener;
	public DeflickerAction editHandler;
	private final ImageExporter actions;

	public static TaskPool controller2;
	public static final int BATCH_SIZE = 50;
	
	public static final int DEFAULT_HEIGHT = 300;
	public static final double DEFAULT_SCALE = 4;

	public static SharedContext taskQueue;
	public BackgroundTask<String, Void> currentTask;
	public BackgroundTask<String, Void> renderTask;
	public DeflickerController controller3;
	public final float maxZoom;
	
	boolean autoApply;
	public String lastPath;
	private boolean closing;
	
	// main swing components
	public PlainButton applyButton;
	public FlatToggleButton applyButton2;
	public JSlider frameSlider;
	FlatToggleButton pauseToggle;
	JToggleButton toggleButton, gridToggle;
	public JLabel statusLabel;
	JLabel infoLabel2;
	static JProgressBar progressBar;
	public JPanel previewPanel;
	private JMenuBar menuBar;
	public ControlPanel2 optionsPanel2;
	public PlainButton filterPanel;
	PopupAwareTable table;
	JComboBox modeCombo;
	JLabel titleLabel;
	StyledFileChooser fileTree;
	public FileDropList photoList;

	// image view and main components
	PreviewPanel canvas;


	public SolvaZoMain mainApp;

	private PlainButton deleteButton;
	static JButton button;
	public ControlGroup controls;
	private PlainButton config;
	public ICC_ColorSpace colorSpace2;
	
	public void startTask(PhotoList parts) {
		currentTask = new ReloadPhotoTask(this, StringLookupA.lookup(""),
								LocalizedText.localize(PerlinNoise.xorDecode("")), true, parts);
		taskQueue.submit(currentTask);
	}

	// called when the table selection changes
	public void onSelectionChanged() {
		// check if selection is complete
		if (!getTable().getSelectionModel().getValueIsAdjusting()) {
			// get new selected indeces.
			applyToRange(currentIndex());
		}
	}

	public static void setTaskbarProgress(int val, int maximum) {
		if (Taskbar.isTaskbarSupported()) {
			Taskbar taskbar = Taskbar.getTaskbar();
			
			if (taskbar == null) {
				return;
			}
			
			if (maximum > 5) {
				// set the progressbar value at the taskbar
				if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE_WINDOW)) {
					taskbar.setWindowProgressValue(SolvaZoMain.mainWindow, (val*100/maximum));
				} else if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE)) {
					taskbar.setProgressValue(val*100/maximum);
				}
			} else {
				// turn off taskbar progressbar
				if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE_WINDOW)) {
					taskbar.setWindowProgressValue(SolvaZoMain.mainWindow, -1);
				} else if (taskbar.isSupported(Taskbar.Feature.PROGRESS_VALUE)) {
					taskbar.setProgressValue(-1);
				}
			}
		}
	}
	
	private void moveAssociated(File source, File target) {
		String extension = FileUtils.getFileExtension(source);
		if (extension.equalsIgnoreCase(StringLookupA.lookup(""))) {
			return;
		}
		File meta = new File(source.getParent() +File.separator + FileUtils.getBaseName(source) + "");
		if (meta.exists()) {
			File dest;
			
			if (target.isDirectory()) {
				dest = new File(target + File.separator + meta.getName());
			} else {
				dest = new File(target.getParent() + File.separator + meta.getName());
			}

			FileUtils.moveFile(meta, dest);
		}
	}

	public ImageSequence getStore() {
		return controller;
	}

	public File lastDirectory;

	public void showFileDialog(final String title, final File parent, final boolean saveMode) {
		boolean sameProject = false;
		if (mainApp.getProjectName() != null) {
			sameProject = mainApp.getProjectName().equals(parent.getPath());
		}

		// if the selected project is the same as current, start load process
		if (sameProject && saveMode) {
			addItem(LocalizedText.localize(StringLookupA.lookup("")),
					LocalizedText.localize(PerlinNoise.xorDecode("")), true);
		} else {
			if (lastDirectory == null) {
				lastDirectory = parent;
			}

			FolderChooserDialog dialog = new FolderChooserDialog(title,
					MainWindow.this, parent, lastDirectory, saveMode);

			dialog.setModal(true);
			dialog.setLocationRelativeTo(MainWindow.this);
			// show the modal dialog and wait for response
			dialog.setVisible(true);
			dialog.repaint();
			lastDirectory = dialog.getSelectedFile();
		}
	}

	public void setupTree(File path) {
		AppLogger.trace(StringLookupA.lookup(""));
		if (path != null) {
			AppLogger.trace("" + path.getPath());
		}
		
		applyFontRecursive(this.fileTree.getComponents());

		// Common configuration options
		fileTree.setMultiSelectionEnabled(false);

		buildContextMenu();
		fileTree.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		fileTree.addPropertyChangeListener(selectionListener);

		TreeFileChooserUI ui = (TreeFileChooserUI) fileTree.getUI();
		JTree tree = ui.getTree();

		tree.addMouseListener(new HoverMouseAdapter(this));
		tree.addMouseMotionListener(new TreeMouseMotionListener(this));
	}


	public void promptExposure(PhotoList photos) {
		// if only one photo is selected, use entire range
		if (photos.size() == 1) {
			photos = getPhotoSet();
		}

		// launch exposure combobox
		String[] possibleValues = {
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup(""),
				PerlinNoise.xorDecode(""),
				StringLookupA.lookup("") };

		final String title = LocalizedText.localize(PerlinNoise.xorDecode(""));
		StringBuffer buffer = new StringBuffer();

		this.runOnEventThread(() -> {
			buffer.append((String) JOptionPane.showInputDialog(this,
					LocalizedText.localize(PerlinNoise.xorDecode("")),
					title, JOptionPane.INFORMATION_MESSAGE, null,
					possibleValues, StringLookupA.lookup("")));
				} );

		String value = buffer.toString();
		// determine if user cancelled or did not select
		if (!value.startsWith(StringLookupA.lookup(""))) {
			return;
		}

		// convert to numeric f number
		double f = Double.parseDouble(value.substring(2));
		// convert to EV (exposure value)
		Locale loc = Locale.of(PerlinNoise.xorDecode(""), StringLookupA.lookup(""));
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(loc);
		df.applyPattern(PerlinNoise.xorDecode(""));
		double ev = Math.log(f * f) / Math.log(2);
		String formatEV = df.format(ev);
		// reset the decimal pattern and prepare fnumber
		df.applyPattern(StringLookupA.lookup(""));
		value = df.format(f);

		for (int i = 0; i < photos.size(); i++) {
			try {
				photos.get(i).getMetadataStore().put(
						XmpSidecars.nsSenary, PerlinNoise.xorDecode(""),
						(Object) formatEV);
				// rename photo
				photos.get(i).setDefaultName(value);
			} catch (ParseFailure e) {
				e.printStackTrace();
			}
		}

		getPhotoTableModel().refreshColumn(6);
	}

	public void setCount(int i) {
		if (i > 0) {
			config.setText("" + i);
			config.setEnabled(true);
		} else {
			config.setText("");
			config.setEnabled(false);
		}
	}
	public void syncSelection() {
		if (isTaskActive()) {
			renderTask.cancel(true);
		}
			
		// safely update ui.
		this.invokeOnEventThread(() -> {
				// current slider frame
				int frames = frameSlider.getValue();
	
				// update the table selection immediately
				if (getTable().getSelectedRow() != frames && getTable().getSelectionModel().getSelectedItemsCount() <= 1) {
					// update table selection.
					getTable().getSelectionModel().setSelectionInterval(frames, frames);
					// scroll to selected row.
					scrollToRow(frames);
				}
				
				// update controls
				applyButton2.setEnabled(true);
				applyButton.setEnabled(false);
	
				if (applyButton2.isSelected()) {
					applyButton2.setSelected(false);
				}
				
				if (autoApply) {
					this.getSettingsStore().setEnabled(true);
				}
			});
	
		onSelectionChanged();
	}

	public void showWaitCursor() {
		this.invokeOnEventThread( () -> {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			});
	}
	public void confirmDelete(File path) {
		// ask user if they want to do this on a directory
		if (path.isDirectory()) {
			File[] all = path.listFiles(new VisibleFileFilter(this));
			
			if (all.length != 0) {
				StringBuilder errorDetail = describeFiles(all);
	
				String[] choices = { LocalizedText.localize("YES"),
						LocalizedText.localize("")};
				
				int ret = OptionDialogs.showOptionDialogForResult(this,
						LocalizedText.localize(StringLookupA.lookup("")) + "" + path.getPath() + "" +
								errorDetail.toString() +
								"" + LocalizedText.localize(PerlinNoise.xorDecode("")) + "",
						LocalizedText.localize(StringLookupA.lookup("")),
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
						null, choices,
						LocalizedText.localize(""));
	
				if (ret != JOptionPane.YES_OPTION) {
					return;
				}
			}
			
			if (!FileUtils.deleteContents(path)) {
				showWarning(LocalizedText.localize(PerlinNoise.xorDecode("")),
						LocalizedText.localize(StringLookupA.lookup("")));
			} else {
				resetOutputFile();
			}
		}
	}
	
	public boolean deleteRecursive(File path, String taskName) {
		if (path.isDirectory()) {
			String[] children = path.list();
			for (int i = 0; i < children.length; i++) {
				boolean b = deleteRecursive(new File(path, children[i]), taskName);
				if (!b) {
					return false;
				}
				showProgress(PerlinNoise.xorDecode(""), taskName, i, children.length);
			}
		}
		return path.delete();
	}

	public void resetEdits() {
		editHandler.reset();
		optionsPanel2.getScaleBox().setSelected(false);
		getPhotoSet().getMetaTable().select(1);
		
		refreshCurrentNode();
	}

	public double getRange() {
		double[] positions = new double[getPhotoSet().size()];
		double threshold2 = 0;
		double lowest = 100;
		double highest = -100;

		if ((getPhotoSet().size()) == 0
				|| getPhotoSet().get(0) == null) {
			return 0;
		}

		// all photos need values
		if (!getPhotoSet().allHaveBounds()) {
			return 0;
		}

		positions[0] = getPhotoSet().get(0)
				.getHistogramMean();

		for (int i = 1; i < getPhotoSet().size(); i++) {
			PreviewPhoto cur = getPhotoSet().get(i);
			PreviewPhoto prev = getPhotoSet().get(i - 1);

			if (cur.getHistogramMean() == null) {
				continue;
			}

			// if this and previous are locked, accumulate their difference
			if (cur
					.getTransitionType() == 3
					|| cur
							.getTransitionType() == 2) {

				if (prev
						.getTransitionType() == 2
						|| prev
								.getTransitionType() == 3) {

					threshold2 += prev.getHistogramMean()
							- cur.getHistogramMean();
				}
			}
			positions[i] = threshold2 + cur.getHistogramMean();
			if (positions[i] < lowest) {
				lowest = positions[i];
			}
			if (positions[i] > highest) {
				highest = positions[i];
			}
		}

		return Math.abs(highest - lowest);
	}

	public void setPreview(boolean enable) {
		closing = enable;
		resetProgress();
	}

	public void refreshPhotos(final PhotoList selected) {
		getMetadataValue(selected, -1, true);
	}

	public void applyAction(int action, boolean batch) {
		if (action == 10) {
			controller3.stop();
			editHandler.stop();
			updateControls(false);
			controls.anchorButton.setEnabled(getPhotoSet().allHaveAnchor());
			getViewState().getScaleBox().setSelected(false);
			controls.boundsButton.setEnabled(getPhotoSet().allHaveBounds());
			getTabPanel().getPanel().refresh();
		} else {
			currentTask = new FrameRangeWorker(this, StringLookupA.lookup(""),
					LocalizedText.localize(PerlinNoise.xorDecode("")), false,
					action, batch);
			taskQueue.submit(currentTask);
		}
	}

	public void runWithProgress(final String msg, final String label) {
		updateProgress(taskQueue, lookupTable, previewPanel, progressBar,
				button, msg, label, progressBar.getValue() + 1,
				progressBar.getMaximum());
	}

	public void applyToRange(int currentLocation) {
		if (currentLocation == -1) {
			currentLocation = 0;
		}
		if (getPhotoSet() == null|| getPhotoSet().size() == 0)
			return;

		final PhotoList selected;
		final int selection = currentLocation;

		if (getTable().getSelectedRowCount() <= 1) {
			// default range
			if (currentLocation < getPhotoSet().size()) {
				selected = getPhotoSet().subList(currentLocation,
						currentLocation);
			} else {
				selected = getPhotoSet();
			}
		} else {
			// multiple rows selected
			selected = getPhotoSet().selectIndices(table.getSelectedRows());
		}

		this.invokeOnEventThread( () -> {
			canvas.setSelection(selected, selection);
		});
	};

	@Override
	public void componentAdded(ContainerEvent e) {
		addListeners(e.getChild());
	}

	final String collectSelected() {
		addPhotoRow();
		PhotoList incomplete = new PhotoList(
				this.getPhotoSet().getMaskVersion());

		// collect photos that need processing
		for (int i = 0; i < this.getPhotoSet().size(); i++) {
			PreviewPhoto photo = this.getPhotoSet().get(i);
			if (photo.needsRebuild()) {
				incomplete.add(photo);
			}
		}
		mainApp.processPhotos(incomplete);

		return StringLookupA.lookup("");
	}

	public boolean isModeOn() {
		return gridToggle.isSelected();
	}

	public ListProperties loadProperties(File path) {
		File filename = new File(path.getPath() + File.separator + ""
				+ File.separator + "");
		ListProperties properties = new ListProperties();
		FileInputStream in = null;

		try {
			in = new FileInputStream(filename);
			properties.load(in);
		} catch (FileNotFoundException e) {
			AppLogger.trace(""
					+ filename.getPath());
		} catch (IOException e) {
			AppLogger.trace(""
					+ filename.getPath());
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}

		return properties;
	}

	public void resetController() {
		this.controller2.shutdown();
	}

	// normalized positions of the series
	public double[] computePositions(final double amount, final double vert, final double zoom) {
		double[] positions = new double[this.getPhotoSet().size()];
		double[] output = new double[this.getPhotoSet().size()];
		double threshold2 = 0;
		double storedAmount = 0;
		double lowest = 100;
		double highest = -100;
		boolean specialProcess = false;

		if ((this.getPhotoSet().size()) == 0
				|| this.getPhotoSet().get(0) == null) {
			return null;
		}

		// all photos need values
		if (!this.getPhotoSet().allHaveBounds()) {
			return null;
		}

		positions[0] = this.getPhotoSet().get(0)
				.getHistogramMean();

		for (int i = 1; i < this.getPhotoSet().size(); i++) {
			PreviewPhoto cur = this.getPhotoSet().get(i);
			PreviewPhoto prev = this.getPhotoSet().get(i - 1);

			if (cur == null || cur.getHistogramMean() == null) {
				continue;
			}

			// unless this and previous are both locked, remember their difference;
			// otherwise accumulate the difference beyond the remembered one
			if (cur.getTransitionType() != 3 && cur.getTransitionType() != 2
					|| prev.getTransitionType() != 2 && prev.getTransitionType() != 3) {
				storedAmount = prev.getHistogramMean()
						- cur.getHistogramMean();
			} else {
				threshold2 += prev.getHistogramMean()
						- cur.getHistogramMean() - storedAmount;
				specialProcess = true;
			}
			positions[i] = threshold2 + cur.getHistogramMean();
			if (positions[i] < lowest) {
				lowest = positions[i];
			}
			if (positions[i] > highest) {
				highest = positions[i];
			}
		}

		if (specialProcess) {

			for (int i = 0; i < this.getPhotoSet().size(); i++) {
				if (this.getPhotoSet().get(i) == null) {
					continue;
				}
				output[i] = ((positions[i] - lowest) / (highest - lowest)) - .5;
				float position = (float) i / this.getPhotoSet().size() - 0.5F;
				output[i] = (output[i] * amount) + (position * zoom) + vert;
				this.getPhotoSet().get(i).scaleFactor = output[i];
			}

		}

		return output;
	}

	private void removeListeners(Component comp) {
		comp.removeKeyListener(this);

		if (comp instanceof Container) {
			((Container) comp).removeContainerListener(this);
			Component[] children = ((Container) comp).getComponents();
			for (int i = 0; i < children.length; i++) {
				removeListeners(children[i]);
			}
		}
	}
}
