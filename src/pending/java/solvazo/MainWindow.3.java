package solvazo;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.Tag;
import com.drew.metadata.exif.cON;
import com.drew.metadata.exif.makernotes.nUL;
import com.drew.metadata.file.nul;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingWorker;
import javax.swing.table.TableColumn;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.PhotoList;
import unnamed.ActionSet;
import unnamed.AutoToggleButton;
import unnamed.BackgroundTask;
import unnamed.CacheTable;
import unnamed.ChartPanel;
import unnamed.CheckableHeaderRenderer;
import unnamed.ContentDialog;
import unnamed.DarkTabbedPaneUI;
import unnamed.DialogUtils;
import unnamed.DropModel;
import unnamed.EditHandler;
import unnamed.FileTree;
import unnamed.FolderProperties;
import unnamed.InfoTextArea;
import unnamed.IterationOptions;
import unnamed.NamespaceRegistry;
import unnamed.NumberUtils;
import unnamed.OptionsPanel;
import unnamed.PathUtils;
import unnamed.PhotoColumnModel;
import unnamed.PhotoTable;
import unnamed.PropertyValue;
import unnamed.SliderPanel;
import unnamed.StatusListener;
import unnamed.StringDecoder;
import unnamed.TaskCallback;
import unnamed.TaskQueue;
import unnamed.TextDecoder;
import unnamed.TextUtils;
import unnamed.ToolPanel;
import unnamed.WindowConfig;
import unnamed.WindowController;
import unnamed.WorkerPool;
import unnamed.XmpDocument;
import unnamed.XmpEntry;
import unnamed.XmpEntryIterator;
import unnamed.XmpError;
import unnamed.XmpFactory;
import unnamed.XmpMerger;
import unnamed.XmpTools;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {

    public ControlBar controls;
    public OptionsPanel optionsPanel;
    private JPanel infoPanel, leftPanel2;
    public static final boolean verbose = true;
    public static TaskQueue sharedContext;
    JDialog dialog;
    public static Thread workerThread;
    private JPanel bottomPanel2;
    AutoToggleButton autoToggle;
    PhotoTable table;
    private Hashtable cache = new Hashtable(10);
    boolean active2;
    public ToolPanel optionsPanel2;
    private JSplitPane splitPane;
    private ChartPanel chart;
    /**
     * Current running task
     */
    public BackgroundTask<String, Void> currentTask;
    private JPanel bottomPanel, leftPanel;
    private final ActionSet actions;
    public JSlider frameSlider;
    private DropModel dropModel;
    FileTree fileTree;
    public File currentFile2;
    JLabel infoLabel2;
    public JPanel previewPanel;

    public EditHandler editHandler;

    private WindowConfig config;
    private StatusListener listener;

    private int anchorRow;

    public CacheTable cacheTable;
    JLabel titleLabel;
    private JPanel centerPanel;

    final WindowController controller;

    JToggleButton toggleButton;

    /**
     * Show photo popup dialog
     */
    public void showPhotoInfo() {
        final int row = table.getSelectionModel().getMinSelectionIndex();
        if (row < 0 || row > table.getModel().getRowCount()) {
            return;
        }
        PreviewPhoto photo = this.getPhotoSet().get(row);
        String filePath = photo.getPath3();
        String detailText = "";
        InfoTextArea tfLeft = new InfoTextArea();
        InfoTextArea tfRight = new InfoTextArea();

        JEditorPane tfBottom = DialogUtils.createHtmlPane("");
        tfLeft.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, (int) UiSettings.getInstance().getFontSize()));
        tfLeft.setEditable(false);
        tfRight.setFont(new Font(TextDecoder.decode(""), Font.PLAIN, (int) UiSettings.getInstance().getFontSize()));
        tfRight.setEditable(false);
        tfBottom.setFont(new Font(StringDecoder.decode(""), Font.PLAIN, (int) UiSettings.getInstance().getFontSize()));
        tfBottom.setEditable(false);
        if (photo.getXmp() != null) {
            tfLeft.setText(photo.getXmp().dumpText());
        } else {
            tfLeft.setText(Messages.get(TextDecoder.decode("")));
        }
        String path2 = photo.getInfoHtml();
        if (!path2.isEmpty()) {
            tfBottom.setText(path2);
        } else {
            tfBottom.setText(StringDecoder.decode(""));
        }
        try {
            Metadata md = ImageMetadataReader.readMetadata(this.getPhotoSet().get(row).getFile());
            cON exifDirectory = md.getFirstDirectoryOfType(cON.class);
            nul fileDirectory = md.getFirstDirectoryOfType(nul.class);
            nUL m = md.getFirstDirectoryOfType(nUL.class);
            boolean mn = m != null;
            tfRight.append(TextDecoder.decode(""));
            if (fileDirectory != null && fileDirectory.m(1)) {
                tfRight.append(fileDirectory.j_13(1));
            }
            tfRight.append("\n");
            tfRight.append(StringDecoder.decode(""));
            if (mn) {
                try {
                    if (m.m(75)) {
                        tfRight.append(m.j_25(75) + "\n");
                    }
                } catch (MetadataException ex) {
                }
            } else {
                Integer wr = findIntValue(md, 256, true);
                Integer r2 = findIntValue(md, 40962, false);
                if (r2 != null && wr != null && r2 > wr) {
                    wr = r2;
                }
                tfRight.append(wr + "\n");
            }

            tfRight.append(TextDecoder.decode(""));
            if (mn) {
                try {
                    if (m.m(76)) {
                        tfRight.append(m.j_25(76) + "\n");
                    }
                } catch (MetadataException ex) {
                }
            } else {
                Integer hr = findIntValue(md, 257, true);
                Integer r3 = findIntValue(md, 40963, false);
                if (r3 != null && hr != null && r3 > hr) {
                    hr = r3;
                }
                tfRight.append(hr + "\n");
            }
            if (exifDirectory != null) {
                tfRight.append(StringDecoder.decode(""));
                if (exifDirectory.m(306)) {
                    tfRight.append(TextUtils.normalize(exifDirectory.j_13(306)));
                } else {
                    tfRight.append(TextUtils.normalize(findStringValue(md, 36867, false)));
                }
                tfRight.append("\n");
                tfRight.append(TextDecoder.decode(""));
                if (exifDirectory.m(50827)) {
                    detailText = exifDirectory.j_13(50827);
                    tfRight.append(detailText);
                }

                tfRight.append("\n");
            }
            tfRight.append(StringDecoder.decode(""));

            Double d = findDoubleValue(md, 37378, false);
            if (d != null) {
                tfRight.append(NumberUtils.format(Math.pow(1.414213562373095, d), 2) + "\n");
            }
            tfRight.append(TextDecoder.decode(""));
            tfRight.append(findStringValue(md, 33434, false) + "\n");
            tfRight.append(StringDecoder.decode(""));
            tfRight.append(findStringValue(md, 34855, false) + "\n");
            tfRight.append(TextDecoder.decode(""));
            tfRight.append(findStringValue(md, 259, true) + "\n");
            tfRight.append(StringDecoder.decode(""));
            tfRight.append(findStringValue(md, 258, true) + "\n");
            tfRight.append(TextDecoder.decode(""));
            detailText = StringDecoder.decode("");
            if (filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith("")) {
                detailText = TextDecoder.decode("");
            } else if (filePath.toLowerCase().endsWith(StringDecoder.decode("")) || filePath.toLowerCase().endsWith("") || filePath.toLowerCase().endsWith(TextDecoder.decode(""))) {
                String temp = findStringValue(md, 50728, false);
                detailText = (temp.isBlank() ? StringDecoder.decode("") : TextDecoder.decode("")) + "\n";
            }
            tfRight.append(detailText + "\n");
            tfRight.append(StringDecoder.decode(""));
            for (Directory directory : md.getDirectories()) {
                tfRight.append("" + directory.j_18() + "" + directory.getClass() + "");
                for (Tag tag : directory.getTags()) {
                    tfRight.append(tag + "" + tag.j() + "");
                }
                tfRight.append(TextDecoder.decode(""));
            }

        } catch (ImageProcessingException ex) {
            tfRight.setText(StringDecoder.decode(""));
        } catch (IOException e) {
            tfRight.setText(TextDecoder.decode(""));
        }
        tfLeft.setCaretPosition(0);
        tfRight.setCaretPosition(0);
        tfBottom.setCaretPosition(0);
        JScrollPane scrollPane1 = new JScrollPane(tfLeft);
        JScrollPane scrollPane2 = new JScrollPane(tfRight);
        JScrollPane scrollPane3 = new JScrollPane(tfBottom);

        scrollPane1.setPreferredSize(new Dimension(800, 600));
        scrollPane2.setPreferredSize(new Dimension(800, 600));
        scrollPane3.setPreferredSize(new Dimension(800, 600));
        scrollPane1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        scrollPane2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        scrollPane3.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setUI(new DarkTabbedPaneUI(new Color(70, 70, 70)));
        tabbedPane.addTab(StringDecoder.decode(""), scrollPane1);
        tabbedPane.addTab(TextDecoder.decode(""), scrollPane2);
        tabbedPane.addTab(StringDecoder.decode(""), scrollPane3);
        DarkTabbedPaneUI.installTabComponents(tabbedPane);
        ContentDialog.show(this, tabbedPane, Messages.get(TextDecoder.decode("")) + "" + photo.getPath3(), -1);
    }

    public void updateControls(boolean active) {
        runOnEventThread(() -> {
            if (autoToggle.isSelected() != active) {
                autoToggle.setSelected(active);
            }

            if (!active) {
                if (optionsPanel.getPreviewToggle().isSelected()) {
                    optionsPanel.getPreviewToggle().setSelected(false);
                }

                optionsPanel.getPreviewToggle().setEnabled(false);
            } else {
                if (this.getPhotoSet() == null || this.getPhotoSet().size() <= 0
                        || !this.getPhotoSet().isComplete() || this.isBusy()) {
                    optionsPanel.getPreviewToggle().setEnabled(false);
                } else {
                    optionsPanel.getPreviewToggle().setEnabled(true);
                }
            }
            this.getSettingsStore().setEnabled(active && this.getTable().getSelectedRowCount() == 1);
        });
        active2 = active;
        if (active && this.getPhotoSet().needsRendering()) {
            this.getTaskForRender();
        }
        this.resetProgress();
        this.getPhotoSet().refresh();
    }

    public String getFolderName(Vector<File> files) {

        files.sort(new FileOrderComparator(this));

        String[] cmd = {TextDecoder.decode(""), StringDecoder.decode(""), files.get(0).getPath(), TextDecoder.decode("")};
        String output = SolvaZoMain.getInstance().getCommandRunner().run(cmd).replace("\r\n", StringDecoder.decode("")).trim();
        String result = "";
        if (!output.equals("")) {
            result = TextUtils.normalize(output);
        }
        String projectPath = "";
        if (!result.isEmpty()) {
            projectPath = PathUtils.resolve(result, projectPath);
        }
        return projectPath;

    }

    public void startBackgroundTask() {
        SwingWorker worker = new MainWindowWorker(this);
        WorkerPool.getInstance().execute(worker);
    }

    public TableColumn getColumn(int colIndex) {
        TableColumn firstColumn = ((PhotoColumnModel) table.getColumnModel()).getModelColumn(colIndex);
        return firstColumn;
    }

    public Hashtable getSettings() {
        return cache;
    }

    public void copyPhotoValues(PreviewPhoto sourcePreviewPhoto, PreviewPhoto toPhoto, boolean exportToXMP, boolean preserveRating) throws Exception {
        if (!exportToXMP) {
            for (int i = PhotoTableModel.editableFromColumn; i < sourcePreviewPhoto.getValues().length; i++) {
                CheckableHeaderRenderer header = (CheckableHeaderRenderer) this.getColumn(i + PhotoTableModel.extraColumnOffset).getHeaderRenderer();
                if (!header.isChecked()) {
                    continue;
                }
                sourcePreviewPhoto.getValues()[i] = toPhoto.getValue(i);
            }
        } else {

            int rating = toPhoto.getRating();
            sourcePreviewPhoto.setXmp(XmpTools.filter(sourcePreviewPhoto.getXmp(), TextDecoder.decode("")));
            XmpMerger.merge(toPhoto.getXmp(), sourcePreviewPhoto.getXmp(), true, false);
            sourcePreviewPhoto.updateFrom(SolvaZoMain.mainWindow.getPhotoSet(), false);
            if (preserveRating) {
                sourcePreviewPhoto.setRating(rating);
            }
            sourcePreviewPhoto.setModified(true);
        }
    }

    public JSlider getSlider() {
        return frameSlider;
    }

    public void syncPhotoFields() {
        NamespaceRegistry dictionary = XmpFactory.getNamespaceRegistry();
        Log.trace(StringDecoder.decode(""));

        if (this.getPhotoSet() == null || this.getPhotoSet().size() < 3 || this.getPhotoSet().get(0) == null || this.getPhotoSet().get(0).getXmp() == null) {
            return;
        }

        XmpDocument baseMap = this.getPhotoSet().get(0).getXmp();
        for (int i = 1; i < this.getPhotoSet().size(); i++) {
            updateProgress(TextDecoder.decode(""), Messages.get(StringDecoder.decode("")), i, this.getPhotoSet().size());
            XmpDocument indexedMap = this.getPhotoSet().get(i).getXmp();
            XmpDocument outV = (XmpDocument) baseMap.clone();
            IterationOptions iter = new IterationOptions().setLeavesOnly(true);
            XmpEntryIterator listeners = null;
            try {
                listeners = indexedMap.iterator(iter);
            } catch (XmpError uex) {
                Log.error("" + uex, uex);
                return;
            }
            while (listeners.hasNext()) {

                XmpEntry entry = (XmpEntry) listeners.next();
                String entryKey2 = entry.getPath();
                String entryValue = entry.getValue();
                String tag = dictionary.getNamespaceUri(entryKey2.substring(0, entryKey2.indexOf("")));
                try {
                    PropertyValue btQ = outV.getProperty(tag, entryKey2);
                    String baseValue = btQ != null ? outV.getProperty(tag, entryKey2).getValue() : null;
                    baseValue = this.normalizeNumber(baseValue);
                    entryValue = this.normalizeNumber(entryValue);
                    if (baseValue != null && !entryValue.equalsIgnoreCase(baseValue)) {
                        outV.setProperty(tag, entryKey2, (Object) entryValue);
                    }
                } catch (XmpError xmpEx) {
                    if (!xmpEx.getMessage().contains(TextDecoder.decode(""))) {
                        Log.warn("" + entryKey2 + "" + xmpEx.getMessage());
                    }
                } catch (Exception ex) {
                    Log.error("" + ex.getMessage(), ex);
                }
            }
            this.getPhotoSet().get(i).setXmp(outV);
            this.getPhotoSet().get(i).setModified(true);
        }
    }

    /**
     * Starts the background thread once
     */
    public void ensureWorkerThread() {

        if (SolvaZoMain.mainWindow.workerThread == null) {
            SolvaZoMain.mainWindow.workerThread = new BackgroundThread(this);
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        }
    }

    @Override
    public void componentResized(ComponentEvent arg0) {
        this.validate();
        this.getContentPane().validate();
    }

    public void rearrangeLayout() {

        leftPanel2.add(leftPanel, StringDecoder.decode(""));
        centerPanel.add(bottomPanel2);
        centerPanel.add(infoPanel);
        dialog.setVisible(false);
        MainWindow.invokeOnEventThread(() -> {
            leftPanel.revalidate();
            leftPanel.doLayout();
            splitPane.getLeftComponent().validate();
            splitPane.getLeftComponent().doLayout();
        });
        bottomPanel.add(previewPanel, TextDecoder.decode(""));
    }

    /**
     * Process Photos
     */
    public boolean processPhotos(boolean showErrors, boolean fromBackgroundTask) {
        if (this.getPhotoSet().size() < 3) {
            return false;
        }
        for (int i = 1; i < this.getPhotoSet().size(); i++) {

            PreviewPhoto sourcePhoto = this.getPhotoSet().get(i);
            if (sourcePhoto.getPreviewImage() == null || sourcePhoto.getPreviewStats() == null) {
                Log.info(StringDecoder.decode(""));
                this.reloadPhotoData(showErrors, fromBackgroundTask);
                return true;
            }

        }

        int result = -1;
        int sensorType = this.getPhotoSet().getSensorType();
        boolean supportTV = this.getPhotoSet().isTvSupported();
        if (fromBackgroundTask && supportTV && this.getPhotoSet().isTvReady()) {
            MainWindow.invokeOnEventThread(() -> {
                controls.slider.setEnabled(true);
            });
        }

        if (!supportTV && sensorType == PhotoList.TYPE_UNKNOWN) {
            result = -1;
            result = DialogUtils.showOptionDialog(this, "" + Messages.get(TextDecoder.decode("")) + "", Messages.get(StringDecoder.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[]{Messages.get(TextDecoder.decode("")), Messages.get(StringDecoder.decode(""))}, Messages.get(TextDecoder.decode("")));
            if (result == -1) {
                return false;
            }
            if (result == 0) {
                supportTV = true;
            } else {
                supportTV = false;
            }
        }

        if (supportTV) {
            enableSupport();
            this.getPhotoSet().get(0).setRating(4);

        } else {
            this.getPhotoSet().resetPhotoTypes();
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(0);
            getPhotoTableModel().refreshColumn(1);
        });

        onSelectionChanged();
        return true;

    }

    public void autoSaveIfNeeded() {
        if (this.getPhotoSet().isModified()) {
            this.editHandler.save(true);
        }
    }

    public double[] normalizeValues(double[] workValues, double min, double max) {
        double m = min - 1;
        double n = max + 1;

        for (int z = 0; z < workValues.length; z++) {
            if (workValues[z] > m) {
                m = workValues[z];
            }
            if (workValues[z] < n) {
                n = workValues[z];
            }
        }
        double range = m - n;
        double target = 2 - range;
        double fixDelta = target / 2d;
        fixDelta = fixDelta - n;
        fixDelta = fixDelta - 1;

        for (int z = 0; z < workValues.length; z++) {
            PreviewPhoto workPhoto = this.getPhotoSet().get(z);
            double workValue = workValues[z];
            workValue = workValue + fixDelta;
            if (workValue > max) {
                workValue = max;
            }
            if (workValue < min) {
                workValue = min;
            }

            workValues[z] = workValue;

        }
        return workValues;
    }

    public void applyRating(int rate) {
        File m = currentFile2;
        if (fileTree.isCustomMode() && !m.getPath().equals(SolvaZoMain.getInstance().getProjectName())) {
            FolderProperties.set(m, TextDecoder.decode(""), rate + "");
        } else {
            this.getPhotoSet().getFolderInfo().setRating(rate);
            FolderProperties.set(this.getFileTree().getCurrentDirectory(), StringDecoder.decode(""), rate + "");
            this.refreshCurrentNode();
        }
    }

    public void submitAction(String t, String b, boolean hideConfirm) {
        showMessage(t, b, 0, hideConfirm);
    }

    public BackgroundTask createTask(PreviewPhoto uvp, TaskCallback ac1, int fileCount) {

        BackgroundTask mt = new PreviewTask(this, TextDecoder.decode(""), Messages.get(StringDecoder.decode("")), true, ac1, uvp, fileCount);
        return mt;
    }

    public StringBuilder describeFiles(File[] files) {
        Arrays.sort(files, PathUtils.nameComparator());
        StringBuilder q = new StringBuilder(StringDecoder.decode(""));
        int directoryCount = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                directoryCount++;
            }
            if (i < 20) {

                q.append(TextDecoder.decode(""));
                if (files[i].isDirectory()) {
                    q.append(StringDecoder.decode(""));
                }
                q.append(files[i].getName());
                if (files[i].isDirectory()) {
                    q.append(TextDecoder.decode(""));
                }
                q.append(StringDecoder.decode(""));
            }
            if (i == 20) {
                q.append(TextDecoder.decode(""));
            }

        }
        q.append(StringDecoder.decode(""));
        q.append(TextDecoder.decode(""));
        q.append(directoryCount == 0 ? ""
                : directoryCount + " " + Messages.get(StringDecoder.decode("")) + " " + Messages.get(TextDecoder.decode("")));
        q.append(" " + (files.length - directoryCount) + " " + Messages.get(StringDecoder.decode("")) + "");
        q.append(TextDecoder.decode(""));
        return q;
    }

    /**
     * Execute update task
     */
    public void runUpdateTask(boolean background) {
        if (!optionsPanel.getUpdateToggle().isSelected() && !optionsPanel2.getUpdateToggle().isSelected()) {
            return;
        }
        SliderPanel dialog = optionsPanel.getSliderPanel();
        JSlider slider = dialog.getSlider();
        currentTask = new SliderUpdateTask(this, StringDecoder.decode(""), Messages.get(TextDecoder.decode("")), false, background, slider, dialog);
        sharedContext.submit(currentTask);
    }
}
