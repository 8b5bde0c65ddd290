package solvazo;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellRenderer;
import unnamed.DisplayOptionsPanel;
import unnamed.EncodedString;
import unnamed.FileDropList;
import unnamed.FileUtils;
import unnamed.FlatToggleButton;
import unnamed.FolderNode;
import unnamed.FolderTree;
import unnamed.OptionDialogs;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.PreviewQueue;
import unnamed.SequenceProperties;
import unnamed.SharedContext;
import unnamed.StringCipher;
import unnamed.StringUtils;
import unnamed.TaskPool;
import unnamed.TimestampFormat;
import unnamed.ToolbarPanel;
import unnamed.TreeFileChooserUI;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
	FlatToggleButton selectionToggle;
	public ToolbarPanel toolbar;
	public int keyRepeatCount;
	public static TaskPool taskPool;
	JDialog detachedDialog;
	private JPanel mainPanel;
	public SolvaZoMain main;
	private JPanel dialogSidePanel;
	PopupAwareTable photoTable;
	public BackgroundTask<String, Void> loadTask;
	private JSplitPane splitPane;
	public BackgroundTask<String, Void> writeTask;
	private JPanel previewPanel;
	JToggleButton detachToggle;
	private final SharedContext context;
	private int savedDividerLocation;
	FolderTree folderTree;
	public static PreviewQueue previewQueue;
	JLabel statusLabel;
	public JPanel contentPanel;
	public static Thread workerThread;
	public DisplayOptionsPanel upperPanel;
	public Font labelFont;
	FlatToggleButton previewToggle;
	private PlainButton photoModel;
	public String everyNthInput;
	private boolean livePreviewEnabled;
	public DisplayOptionsPanel lowerPanel;
	JLabel infoLabel;
	final FileDropList dropList;
	JToggleButton lockToggle;

	final void loadPreview(PreviewPhoto p, boolean force, int rotation) throws InterruptedException {
		if (!force && p.hasPreviewBytes()) {
			return;
		}

		Thread.yield();
		if (Thread.currentThread().isInterrupted())
		{
			Log.debug(PerlinNoise.xorDecode(""));
			throw new InterruptedException();
		}

		if (!p.hasPreviewBytes() || force) {
			p.generatePreview(getPhotoSet(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5F), force, rotation);
			onSelectionChanged();
		}
	}

	// Set up width, resizing and renderers of a table column
	public void configureColumn(int column, boolean resizable, CheckBoxCellRenderer headerRenderer, DefaultTableCellRenderer renderer) {
		TableColumn col = getColumn(column);
		col.setPreferredWidth(PhotoTableModel.emptyIndices[column]);
		col.setMinWidth(PhotoTableModel.emptyIndices[column]);
		col.setResizable(resizable);

		if (renderer != null) {
			col.setCellRenderer(renderer);
		}
		if (headerRenderer != null)
			col.setHeaderRenderer(headerRenderer);
	}

	// Move the preview panels into the separate dialog
	public void detachPreview() {
		savedDividerLocation = getSplitDivider();
		detachedDialog.getContentPane().add(previewPanel, PerlinNoise.xorDecode(""));
		detachedDialog.getContentPane().add(dialogSidePanel, StringCipher.decode(""));
		detachedDialog.setVisible(true);
		detachedDialog.repaint();
		mainPanel.add(contentPanel, PerlinNoise.xorDecode(""));
		invokeOnEventThread(() -> {
			previewPanel.revalidate();
			previewPanel.doLayout();
			splitPane.getLeftComponent().validate();
			splitPane.getLeftComponent().doLayout();
		});
	}

	public void refreshPreviews(boolean all, PhotoList photos) {
		loadPreviews(!all, all, photos, false);
	}

	public void setDetachSelected(boolean selected) {
		detachToggle.setSelected(selected);
	}

	public void setLivePreview(boolean enabled) {
		if (enabled != livePreviewEnabled) {
			livePreviewEnabled = enabled;
			if (enabled) {
				previewQueue.pause();
				getPhotoSet().resetPreviews();
				previewQueue.resume();
			}
		}
		if (previewToggle.isSelected() != enabled) {
			previewToggle.setSelected(enabled);
		}
		toolbar.getActionButton().setEnabled(!enabled && toolbar.getModeToggle().isSelected());
	}

	public boolean isUnfiltered() {
		return !selectionToggle.isSelected();
	}

	// Stops running work before exit; returns false if the user chose not to exit
	public boolean confirmExit() {
		boolean allFinished = true;
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		if (writeTask != null && !writeTask.isFinished()) {
			allFinished = false;
		} else if (taskPool != null && taskPool.size() > 0) {
			Object[] tasks = taskPool.toArray();
			if (tasks != null) {
				for (int i = 0; i < tasks.length; i++) {
					if (!((BackgroundTask) tasks[i]).isFinished()) {
						allFinished = false;
						break;
					}
				}
			}
		}
		if (!LRTSettings.getInstance()._debug_SaveAlwaysNo && taskPool.hasPendingChanges() && !allFinished) {
			int answer = -1;
			answer = OptionDialogs.showOptionDialog(this, Messages.get(PerlinNoise.xorDecode("")),
					Messages.get(StringCipher.decode("")), 0, 3, null, new String[]{Messages.get("YES"), Messages.get("")},
					Messages.get(""));
			if (answer != 0) {
				return false;
			}
		}
		taskPool.cancelAll();
		if (writeTask != null) {
			writeTask.cancel(true);
		}
		previewQueue.shutdown();
		try {
			Thread.yield();
			Thread.sleep(1000L);
		} catch (InterruptedException e) {}
		return true;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		keyRepeatCount = 0;
		onRowSelected(photoTable.getSelectionModel().getLeadSelectionIndex());
	}

	public void refreshFolderNode(File folder) {
		DefaultMutableTreeNode node = ((TreeFileChooserUI) getFolderTree().getUI()).findNode(folder);
		if (node instanceof FolderNode folderNode) {
			folderNode.refresh();
		}
	}

	// Build the window title from edition and license state
	public void updateTitle() {
		String title;
		if (LRTSettings.getInstance().demoMode) {
			title = SolvaZoMain.demoTitle;
		} else {
			title = SolvaZoMain.fullTitle;
		}
		String text = "" + title + (SolvaZoMain.license.isBeta()
				? " " + new EncodedString(new long[]{-2003864010381383082L, 4961699354060278702L}).toString() : "") + " "
				+ new EncodedString(new long[]{}).toString()
				+ "";
		if (SolvaZoMain.license.isLicensed()) {
			String company = SolvaZoMain.license.getCompany().trim();
			if (!company.isEmpty()) {
				company = "" + company;
			}
			text = text + SolvaZoMain.license.getLicenseeName() + (SolvaZoMain.license.isPrivate() ? "" : company) + ""
					+ StringUtils.formatDate(SolvaZoMain.license.getExpiryDate()) + " "
					+ new EncodedString(new long[]{-6037018951449380328L, 4982437339809967652L}).toString();
		} else {
			text = text + new EncodedString(new long[]{-4260935830315792849L, -1779386393404707131L, 272912280428131893L}).toString();
		}
		setTitle(text);
	}

	// Select every n-th row, either among the selected rows or among all rows
	public void selectEveryNth() {
		everyNthInput = (String) JOptionPane.showInputDialog(this,
				"" + Messages.get(PerlinNoise.xorDecode("")) + ""
				+ Messages.get(StringCipher.decode("")), Messages.get(PerlinNoise.xorDecode("")), 3,
				null, null, everyNthInput);
		if (everyNthInput == null) {
			return;
		}
		int interval = 0;
		try {
			interval = Integer.parseInt(everyNthInput);
		} catch (NumberFormatException e) {
			OptionDialogs.showError(this, Messages.get(StringCipher.decode("")));
			return;
		}
		String offsetInput = "" + getTable().getSelectionModel().getLeadSelectionIndex() % interval;
		offsetInput = (String) JOptionPane.showInputDialog(this, Messages.get(PerlinNoise.xorDecode("")),
				Messages.get(StringCipher.decode("")), 3, null, null, offsetInput);
		if (offsetInput == null) {
			return;
		}
		int offset = 0;
		try {
			offset = Integer.parseInt(offsetInput);
		} catch (NumberFormatException e) {
			OptionDialogs.showError(this, Messages.get(PerlinNoise.xorDecode("")));
			return;
		}
		ListSelectionModel selection = getTable().getSelectionModel();
		int[] selected = selection.getSelectedIndices();
		selection.setValueIsAdjusting(true);
		selection.clearSelection();
		if (selected.length > 1) {
			Log.debug(selected.length + "");
			int count = selected.length;
			for (int i = 0; i < count; i++) {
				int remainder = i % interval;
				if (remainder == offset && remainder < count) {
					selection.addSelectionInterval(selected[i], selected[i]);
				}
			}
		} else {
			Log.debug(StringCipher.decode(""));
			int count = getTable().getRowCount();
			for (int i = 0; i < count; i++) {
				int remainder = i % interval;
				if (remainder == offset && remainder < count) {
					selection.addSelectionInterval(i, i);
				}
			}
		}
		selection.setValueIsAdjusting(false);
	}

	public void selectMarkedRows() {
		photoTable.clearSelection();
		for (int i = 0; i < getPhotoSet().size(); i++) {
			if (getPhotoSet().get(i).isMarked()) {
				photoTable.addRowSelectionInterval(i, i);
			}
		}
	}

	public PhotoList getPhotoSet() {
		if (getPhotoTableModel() == null) {
			return null;
		}
		return getPhotoTableModel().getPhotoList();
	}

	public void showWarning(String message, String title, boolean modal) {
		showMessage(message, title, 2, modal);
	}

	public FolderTree getFolderTree() {
		return folderTree;
	}

	public int getDescriptorLevel() {
		if (getSelectedDescriptor() != null) {
			return PreviewPhoto.levelOf(getSelectedDescriptor().getKey());
		}
		return 0;
	}

	// Row step between previews, scaled by range and sequence length
	final int computeStep(int first, int last) {
		if (!getPhotoSet().isSteppingEnabled()) {
			return 1;
		}
		double range = getRange();
		int step = (int) (range / 0.10000000149011612 * (1.0F + 1000.0F / getPhotoSet().size() / 10.0F));
		if (step < (last - first) / 250) {
			step = (last - first) / 250;
		}
		if (step > 1 && (last - first) / (step + 1) < 50) {
			step = (last - first) / 50;
		}
		if (step == 0) {
			step = 1;
		}
		if (getPhotoSet().isBracketed() && step < 2) {
			step = 2;
		}
		return step;
	}

	// Record the target folder for the source sequence and write a back reference into the target
	private File assignOutputFolder(File target, File source) {
		if (!target.getName().startsWith(StringCipher.decode(""))) {
			target = new File(target.getPath() + File.separator + "" + source.getName().replaceAll(PerlinNoise.xorDecode(""), StringCipher.decode("")));
		}
		if (source.getPath().equals(getCurrentFolder())) {
			getPhotoSet().getProperties().put(PerlinNoise.xorDecode(""), target.getPath());
		} else {
			SequenceProperties.setProperty(source, StringCipher.decode(""), target.getPath());
		}
		String sourceName = source.getName();
		FileFilter filter = new SiblingFileFilter(this, sourceName);
		File[] siblings = target.getParentFile().listFiles(filter);
		for (File sibling : siblings) {
			if (source.getPath().equals(getCurrentFolder())) {
				getPhotoSet().getProperties().append(PerlinNoise.xorDecode(""), sibling.getPath());
				getPhotoModel().setVisible(true);
				getPhotoSet().getViewState().setMode(1);
				SequenceProperties.save(source, getPhotoSet().getProperties());
			} else {
				SequenceProperties.setProperty(source, StringCipher.decode(""), sibling.getPath());
			}
		}
		if (source.getPath().equals(getCurrentFolder())) {
			main.reloadSequence();
		}
		if (target.exists()) {
			File linkFile = new File(target.getPath() + File.separator + "" + File.separator + "");
			FileInputStream in = null;
			FileOutputStream out = null;
			try {
				Properties props = new Properties();
				if (linkFile.exists()) {
					in = new FileInputStream(linkFile);
					props.load(in);
				}
				props.put(PerlinNoise.xorDecode(""), source.getPath());
				out = new FileOutputStream(linkFile);
				props.store(out, null);
			} catch (IOException e) {
				Log.debug(StringCipher.decode(""));
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return target;
	}

	// Apply one line of metadata output to the photo and fill in defaults for missing values
	public void parseMetadataLine(String line, PreviewPhoto photo) throws NumberFormatException {
		String[] values = StringUtils.splitCsv(line);
		String fileName = new File(values[0]).getName();
		if (photo != null) {
			String[] dimensions = StringUtils.split(values[1], PerlinNoise.xorDecode(""));
			if (dimensions.length == 2) {
				photo.setImageWidth(Integer.parseInt(dimensions[0]));
				photo.setImageHeight(Integer.parseInt(dimensions[1]));
			}
			if (values.length > 2) {
				String captureTime = values[2];
				if (values.length > 12) {
					String preciseTime = values[12];
					if (preciseTime.length() >= 22 && preciseTime.charAt(19) == '.') {
						captureTime = preciseTime.substring(0, 22);
						if (captureTime.endsWith("") || captureTime.endsWith("") || captureTime.endsWith(StringCipher.decode(""))) {
							captureTime = captureTime.substring(0, captureTime.length() - 1) + "";
						}
					}
				}
				if (captureTime.startsWith("")) {
					captureTime = captureTime.substring(1);
				}
				if (captureTime.endsWith("")) {
					captureTime = captureTime.substring(0, captureTime.length() - 1);
				}
				if (!values[2].equals("")) {
					photo.setCaptureTime(TimestampFormat.normalize(captureTime));
				}
			}
			if (values.length > 3) {
				String aperture = values[3];
				if (!aperture.equals("") && !aperture.equalsIgnoreCase(PerlinNoise.xorDecode("")) && !aperture.equalsIgnoreCase(StringCipher.decode(""))) {
					try {
						Float.parseFloat(aperture);
						photo.setAperture(values[3]);
					} catch (NumberFormatException e) {
						Log.warn("" + aperture);
					}
				}
			}
			if (values.length > 4 && !values[4].equals("")) {
				photo.setExposureTime(values[4]);
			}
			if (values.length > 5 && !values[5].equals("")) {
				photo.setIso(values[5]);
			}
			if (!fileName.toLowerCase().endsWith("") && !fileName.toLowerCase().endsWith("")
					&& !fileName.toLowerCase().endsWith("")) {
				if (!fileName.toLowerCase().endsWith(StringCipher.decode("")) && !fileName.toLowerCase().endsWith("")
						&& !fileName.toLowerCase().endsWith(PerlinNoise.xorDecode(""))) {
					photo.setFileType(StringCipher.decode(""));
				} else {
					photo.setFileType(values[14].equals("") ? StringCipher.decode("") : PerlinNoise.xorDecode(""));
				}
			} else {
				photo.setFileType(PerlinNoise.xorDecode(""));
			}
			if (values.length > 7) {
				if (!values[7].equals("")) {
					photo.setCameraModel(values[7]);
				} else {
					photo.setCameraModel("");
				}
			} else {
				photo.setCameraModel("");
			}
			if (values.length > 9 && photo.getCaptureTime() == null) {
				String fallbackTime = values[9];
				if (fallbackTime.startsWith("")) {
					fallbackTime = fallbackTime.substring(1);
				}
				if (fallbackTime.endsWith("")) {
					fallbackTime = fallbackTime.substring(0, fallbackTime.length() - 1);
				}
				if (!fallbackTime.equals("")) {
					photo.setCaptureTime(TimestampFormat.normalize(fallbackTime));
				}
			}
			if (values.length > 10) {
				String orientationText = values[10];
				int orientation = 1;
				try {
					if (orientationText != null) {
						orientation = Integer.parseInt(orientationText);
					}
				} catch (NumberFormatException e) {}
				photo.setAttribute(PreviewPhoto.ORIENTATION, Integer.valueOf(orientation));
			}
			if (values.length > 13) {
				String mode = values[13].trim();
				photo.setExposureMode(mode.equalsIgnoreCase(PerlinNoise.xorDecode("")) ? StringCipher.decode("") : PerlinNoise.xorDecode(""));
			}
			if (photo.getAperture() == null || photo.getAperture().isEmpty()) {
				photo.setAperture(StringCipher.decode(""));
			}
			if (photo.getIso() == null || photo.getIso().isEmpty()) {
				photo.setIso(PerlinNoise.xorDecode(""));
			}
			if (photo.getExposureTime() == null || photo.getExposureTime().isEmpty()) {
				photo.setExposureTime(StringCipher.decode(""));
			}
			if (photo.getCaptureTime() == null || photo.getCaptureTime().isEmpty()) {
				photo.setCaptureTime(PerlinNoise.xorDecode(""));
			}
			if (photo.getFileType() == null || photo.getFileType().isEmpty()) {
				photo.setFileType(StringCipher.decode(""));
			}
			if (photo.getCameraModel() == null || photo.getCameraModel().isEmpty()) {
				photo.setCameraModel(PerlinNoise.xorDecode(""));
			}
			if (photo.getExposureMode() == null || photo.getExposureMode().isEmpty()) {
				photo.setExposureMode(StringCipher.decode(""));
			}
		}
	}

	// Read metadata for the photo with the external tool when any value is still missing
	private void readMetadata(PreviewPhoto photo, int toolIndex) {
		try {
			Vector<String> args = new Vector<>();
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			args.add(StringCipher.decode(""));
			args.add(PerlinNoise.xorDecode(""));
			String extension = FileUtils.getExtension(photo.getFilePath());
			boolean fileTypeKnown = false;
			if (photo.getFileType() != null && !photo.getFileType().isBlank()) {
				if (!extension.equalsIgnoreCase(StringCipher.decode("")) && !extension.equalsIgnoreCase(PerlinNoise.xorDecode(""))
						&& !extension.equalsIgnoreCase(StringCipher.decode("")) && !extension.equalsIgnoreCase(PerlinNoise.xorDecode(""))
						&& !extension.equalsIgnoreCase(StringCipher.decode(""))) {
					if (extension.equalsIgnoreCase(StringCipher.decode(""))) {
						fileTypeKnown = true;
					} else if (photo.getFileType().equals(PerlinNoise.xorDecode(""))) {
						fileTypeKnown = true;
					}
				} else if (photo.getFileType().equals(PerlinNoise.xorDecode(""))) {
					fileTypeKnown = true;
				}
			}
			if (photo.getCaptureTime() == null || photo.getImageWidth() == 0 || photo.getImageHeight() == 0 || photo.getIso() == null || photo.getIso().isEmpty() || photo.getAperture() == null
					|| photo.getAperture().isEmpty() || photo.getExposureTime() == null || photo.getExposureTime().isEmpty() || !fileTypeKnown || photo.getCameraModel() == null
					|| photo.getCameraModel().isEmpty() || photo.getExposureMode() == null || photo.getExposureMode().isEmpty()) {
				String path = photo.getFolderPath() + File.separator + photo.getFileName();
				args.add(path);
				try {
					String output = SolvaZoMain.getInstance().getExifToolPool().get(toolIndex).execute(args.toArray(new String[args.size()]));
					String[] lines = output.split(StringCipher.decode(""));
					for (int i = 0; i < lines.length; i++) {
						if (i != 0) {
							String line = lines[i];
							parseMetadataLine(line, photo);
						}
					}
				} catch (Exception e) {
					Log.error(PerlinNoise.xorDecode(""),
							e);
				}
			}
		} catch (Exception e) {
			Log.error(StringCipher.decode(""),
					e);
		}
	}
}
