package solvazo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

import solvazo.photo.PreviewPanel;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.PhotoList;
import solvazo.photo.SidecarFileFilter;
import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.ControlPanel;
import unnamed.ControlPanel2;
import unnamed.DarkTableCellRenderer;
import unnamed.DeflickerController;
import unnamed.DisplayOptionsPanel;
import unnamed.FlatToggleButton;
import unnamed.ContextTextArea;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.OptionDialogs;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.RollingAverage;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.TaskPool;
import unnamed.TimelapseDialog;
import unnamed.TimelapseTableCellRenderer;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
    public ActionSet controls;
    public DisplayOptionsPanel optionsPanel;
    private boolean loading;
    public FlatToggleButton applyButton2;
    public ControlPanel2 optionsPanel2;
    public BackgroundTask<String, Void> currentTask;
    public DeflickerController controller3;
    public File currentFile;
    public BackgroundTask<String, Void> importTask;
    private int anchorRow;
    public SolvaZoMain mainApp;
    final JPopupMenu headerPopupMenu;
    private boolean active;
    public static final int DEFAULT_HEIGHT = 300;
    public static SharedContext globalQueue;
    public static SharedContext taskQueue;
    public static boolean silentMode;
    public static final double DEFAULT_SCALE = 4.0;
    public static final int BATCH_SIZE = 50;
    private boolean busy;
    public static TaskPool controller2;
    public final ResourceBundle bundle;
    static ImportDialog config2;
    PhotoList currentPhoto;
    private PlainButton config;
    private final ImageExporter actions;
    private TimelapseTableCellRenderer tableRenderer;
    private TimelapseDialog chart;
    private DarkTableCellRenderer dropModel;
    private JLabel footerLabel;
    final ImageSequence controller;
    FlatToggleButton autoSaveCheck;
    PhotoTableModel photoTableModel;
    JDialog dialog;
    protected FlatToggleButton overwriteCheck;
    PopupAwareTable table;
    protected DarkTableCellRenderer cellRenderer;
    JLabel statusLabel;
    JLabel infoLabel;
    private int lastRow;
    PreviewPanel canvas;
    private JToggleButton previewToggle;
    FlatToggleButton pauseToggle;
    JLabel titleLabel;
    JLabel countLabel;
    private JPanel contentPanel;
    JComboBox modeCombo;

    public void showLogDialog() {
        JDialog jDialog = new JDialog(this, LocalizedText.get(PerlinNoise.xorDecode("")));
        ContextTextArea contextTextArea = new ContextTextArea();
        contextTextArea.setFont(new Font(StringLookupA.get(""), 0, (int) UiScale.getInstance().baseFontSize()));
        contextTextArea.setEditable(false);
        contextTextArea.selectAll();
        String str = "";
        contextTextArea.append(PerlinNoise.xorDecode(""));
        if (SolvaZoMain.cacheManager.isAvailable()) {
            SolvaZoMain solvaZoMain = this.mainApp;
            str = SolvaZoMain.cacheManager.getInfo();
            contextTextArea.append(SolvaZoMain.cacheManager.getSummary() + "\n\n");
        } else {
            contextTextArea.append(StringLookupA.get(""));
        }
        SolvaZoMain solvaZoMain2 = this.mainApp;
        File file = new File(SolvaZoMain.buildLabel);
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String str2 = "";
            while ((str2 = bufferedReader.readLine()) != null) {
                contextTextArea.append(str2 + "\n");
            }
        } catch (FileNotFoundException e) {
            contextTextArea.append(e.getMessage());
        } catch (IOException e2) {
            contextTextArea.append(e2.getMessage());
        }
        contextTextArea.setCaretPosition(0);
        contextTextArea.addHierarchyListener(new DialogResizeListener(this, contextTextArea));
        JScrollPane jScrollPane = new JScrollPane(contextTextArea);
        jScrollPane.setPreferredSize(new Dimension((LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1) - 300, (LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1) - 400));
        JPanel jPanel = new JPanel();
        jPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jPanel.setLayout(new BorderLayout(15, 15));
        jPanel.add(jScrollPane, PerlinNoise.xorDecode(""));
        JButton jButton = new JButton(LocalizedText.get(StringLookupA.get("")));
        jButton.addActionListener(new SelectAllCopyListener(this, contextTextArea));
        JButton jButton2 = new JButton(LocalizedText.get(PerlinNoise.xorDecode("")));
        String str3 = str;
        jButton2.addActionListener(new CopyDialogListener(this, str3, contextTextArea));
        JPanel jPanel2 = new JPanel();
        jPanel2.setLayout(new BoxLayout(jPanel2, 0));
        jPanel2.add(Box.createHorizontalGlue());
        jPanel2.add(jButton);
        jPanel2.add(Box.createHorizontalStrut(20));
        jPanel2.add(jButton2);
        jPanel2.add(Box.createHorizontalGlue());
        JButton jButton3 = new JButton(LocalizedText.get(StringLookupA.get("")));
        jButton3.addActionListener(new CloseDialogListener(this, jDialog));
        jPanel2.add(jButton3);
        JLabel jLabel = new JLabel(LocalizedText.get(PerlinNoise.xorDecode("")));
        jLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jPanel.add(jLabel, StringLookupA.get(""));
        jPanel.add(jPanel2, PerlinNoise.xorDecode(""));
        jDialog.getContentPane().setLayout(new BorderLayout());
        ((JPanel) jDialog.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        jDialog.getContentPane().add(jPanel, StringLookupA.get(""));
        jDialog.setSize(new Dimension(1200, getHeight() - 200));
        jDialog.setPreferredSize(new Dimension(1200, getHeight() - 200));
        jDialog.setLocationRelativeTo(this);
        jDialog.setVisible(true);
        jDialog.repaint();
    }

    public void loadThumbnails(final boolean z, final BackgroundTask backgroundTask) {
        if (isLoading()) {
            return;
        }
        TaskPool taskPool = new TaskPool(StringLookupA.get(""));
        int[] indices = getPhotoTableModel().getIndices();
        setBusy(true);
        try {
            if (z) {
                runOnEventThread(() -> {
                    this.table.getSelectionModel().setLeadSelectionIndex(0);
                    this.table.getSelectionModel().clearSelection();
                });
            }
            Thread.sleep(200L);
            int length = indices.length;
            if (length > BATCH_SIZE) {
                int i = 0;
                while (i < length - (length / 10)) {
                    if (Thread.currentThread().isInterrupted() || backgroundTask.isCancelled()) {
                        throw new InterruptedException();
                    }
                    if (indices[i] < getPhotoSet().size()) {
                        taskPool.submitLast(createTask(getPhotoSet().get(indices[i]), z, i), i);
                    }
                    i += length / 10;
                }
                if (indices[length - 1] < getPhotoSet().size()) {
                    taskPool.submitLast(createTask(getPhotoSet().get(indices[length - 1]), z, length - 1), length - 1);
                }
            }
            int[] indices2 = getPhotoTableModel().getIndices();
            Vector vector = new Vector(indices2.length);
            for (int i2 = 0; i2 < indices2.length; i2++) {
                if (indices2[i2] < getPhotoTableModel().getRowCount()) {
                    vector.add(getPhotoSet().get(indices2[i2]));
                }
            }
            while (vector.size() > 0 && !isLoading()) {
                if (Thread.currentThread().isInterrupted() || backgroundTask.isCancelled()) {
                    throw new InterruptedException();
                }
                PreviewPhoto previewPhoto = (PreviewPhoto) vector.get(0);
                if (previewPhoto.getFile().exists()) {
                    taskPool.submitLast(createTask(previewPhoto, z, vector.size()), vector.size());
                }
                vector.remove(0);
            }
            vector.clear();
            taskPool.startAndAwait(true);
            SolvaZoMain.mainWindow.getSettingsStore().setModified(true);
        } catch (InterruptedException e) {
            AppLogger.trace(PerlinNoise.xorDecode(""));
        } catch (Exception e2) {
            AppLogger.error(StringLookupA.get(""), e2);
        } finally {
            setBusy(false);
            refreshCurrentNode();
        }
    }

    public JDialog getPreviewDialog() {
        return this.dialog;
    }

    public PhotoTableModel getPhotoTableModel() {
        return this.photoTableModel;
    }

    public String findFirstPhotoName(File file) {
        String str = "";
        File[] listFiles = file.listFiles(SidecarFileFilter.getInstance());
        if (listFiles == null || listFiles.length < 1) {
            listFiles = file.listFiles(new DirectoryFilter(this));
            if (listFiles == null || listFiles.length <= 0) {
                str = "";
            } else {
                str = findFirstPhotoName(listFiles[0]);
            }
        }
        if (!str.isEmpty()) {
            return str;
        }
        if (listFiles == null || listFiles.length == 0) {
            return "";
        }
        Vector vector = new Vector();
        vector.add(listFiles[0]);
        return getFolderName(vector);
    }

    public void startLoadTask() {
        this.currentTask = new LoadPhotosTask(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true);
        taskQueue.submit(this.currentTask);
    }

    public void updateSlopeIndicators() {
        int[] selectedRows = this.table.getSelectedRows();
        if (selectedRows != null && getPhotoSet().size() > 0) {
            int i = 0;
            int size = getPhotoSet().size() - 1;
            int previewCount = getPreviewCount();
            if (selectedRows.length > 1) {
                i = selectedRows[0];
                size = selectedRows[selectedRows.length - 1];
            }
            Double valueOf = (Double) getPhotoSet().get(i).getValue(previewCount);
            Double valueOf2 = (Double) getPhotoSet().get(size).getValue(previewCount);
            Double valueOf3 = valueOf;
            Double valueOf4 = valueOf2;
            if (i > 0) {
                valueOf3 = (Double) getPhotoSet().get(i - 1).getValue(previewCount);
                double abs = Math.abs(valueOf3.doubleValue() - valueOf.doubleValue());
                double d = 0.0d;
                double atan = Math.atan(abs / d);
                if (chart != null) {
                    this.chart.getAnglePanel().getStartAngleSlider().setValue((int) Math.toDegrees(atan));
                }
            }
            if (size < getPhotoSet().size() - 2) {
                valueOf4 = (Double) getPhotoSet().get(size + 1).getValue(previewCount);
                double abs2 = Math.abs(valueOf4.doubleValue() - valueOf2.doubleValue());
                double d2 = 0.0d;
                double atan = Math.atan(abs2 / d2);
                if (chart != null) {
                    this.chart.getAnglePanel().getEndAngleSlider().setValue((int) Math.toDegrees(atan));
                }
            }
            if (chart != null) {
                this.chart.getAnglePanel().getPreview().repaint();
            }
        }
    }

    public void onAutoSmoothToggled() {
        if (this.autoSaveCheck != null && getPhotoSet() != null && getPhotoSet().size() > 1) {
            sortSequence(this.autoSaveCheck.isSelected());
        }
    }

    public void smoothExposures(float f, float f2, float f3, float f4) {
        if (!getPhotoSet().isComplete()) {
            return;
        }
        if (!getPhotoSet().hasExposures()) {
            return;
        }
        double[] dArr = new double[getPhotoSet().size()];
        double d = 0.0d;
        RollingAverage rollingAverage = new RollingAverage(10);
        // accumulate the jumps between neighbouring frames, corrected by the running average
        for (int i = 0; i < getPhotoSet().size(); i++) {
            PreviewPhoto previewPhoto = getPhotoSet().get(i);
            Double d2 = Double.valueOf(0.0d);
            if (previewPhoto.getExposureBias() != null) {
                d2 = Double.valueOf(-previewPhoto.getExposureBias().doubleValue());
            }
            if (i > 0) {
                PreviewPhoto previewPhoto2 = getPhotoSet().get(i - 1);
                PreviewPhoto previewPhoto3 = previewPhoto;
                if (previewPhoto2.isValid() && previewPhoto3.isValid()) {
                    double doubleValue = d2.doubleValue() - dArr[i - 1];
                    d = -doubleValue;
                    double average = rollingAverage.average();
                    d += average;
                }
                d2 = Double.valueOf(d2.doubleValue() + d);
                rollingAverage.add(new BigDecimal(d2.doubleValue() - dArr[i - 1]));
            }
            dArr[i] = d2.doubleValue();
        }
        double[] fitCurve = CurveUtil.fitCurve(getPhotoSet().size(), SolvaZoMain.mainWindow.getPhotoTableModel().getIndices(), dArr, f4);
        dArr = normalizeValues(fitCurve, -10.0d, 10.0d);
        for (int i2 = 0; i2 < getPhotoSet().size(); i2++) {
            dArr[i2] = dArr[i2] * 2.0d;
        }
        double d3 = 0.0d;
        for (int i3 = 0; i3 < getPhotoSet().size(); i3++) {
            PreviewPhoto previewPhoto4 = getPhotoSet().get(i3);
            if (i3 > 0) {
                PreviewPhoto previewPhoto5 = getPhotoSet().get(i3 - 1);
                PreviewPhoto previewPhoto6 = previewPhoto4;
                if (previewPhoto5.isValid() && previewPhoto6.isValid()) {
                    double frameDistance = frameDistance(previewPhoto5, previewPhoto6);
                    d3 += frameDistance + ((frameDistance * f2) / 2.0d);
                    dArr[i3] = dArr[i3] + d3;
                } else {
                    dArr[i3] = dArr[i3] + d3;
                }
            }
        }
        double[] normalizeValues = normalizeValues(dArr, -10.0d, 10.0d);
        double[] computePositions = computePositions(f2, f, f3);
        double[] fitCurve2 = CurveUtil.fitCurve(getPhotoSet().size(), SolvaZoMain.mainWindow.getPhotoTableModel().getIndices(), computePositions, 0.5d);
        for (int i4 = 0; i4 < getPhotoSet().size(); i4++) {
            normalizeValues[i4] = normalizeValues[i4] + fitCurve2[i4];
        }
        double[] normalizeValues2 = normalizeValues(normalizeValues, -1.0d, 1.0d);
        for (int i5 = 0; i5 < getPhotoSet().size(); i5++) {
            getPhotoSet().get(i5).setSmoothedValue(Double.valueOf(normalizeValues2[i5]));
            int i6 = i5;
            invokeOnEventThread(() -> {
                getPhotoTableModel().fireTableCellUpdated(i6, 9);
            });
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(1);
        });
        onSelectionChanged();
        this.controls.applyAction.setEnabled(true);
        getPhotoSet().getMetaTable().markChanged(1);
        refreshDisplay();
    }

    public void addActionListeners() {
        getToggleButton().addActionListener(new ToggleMirrorListener(this));
        getTabPanel().getIconToggle().addActionListener(new ModeComboListener(this));
        getTabPanel().getSmoothToggle().addActionListener(new ToggleSyncListener(this));
        getViewState().getEnabledBox().addActionListener(new SelectionSyncListener(this));
        getViewState().getPathPanel().getSlider().addChangeListener(new ZoomSliderListener(this));
        getTabPanel().getGridPanel().getSlider().addChangeListener(new SliderSyncListener(this));
        getTabPanel().getFilterPanel().getSlider().addChangeListener(new SliderSyncListener2(this));
        getViewState().getOptions().getSlider().addChangeListener(new SliderChangeListener(this));
    }

    public void setBusy(boolean z) {
        this.busy = z;
    }

    public void selectNextRow(boolean z) {
        int leadSelectionIndex = this.table.getSelectionModel().getLeadSelectionIndex();
        if (leadSelectionIndex < getPhotoSet().size()) {
            leadSelectionIndex++;
        }
        for (int i = leadSelectionIndex; i < getPhotoSet().size(); i++) {
            if (getPhotoSet().get(i).isKeyframe() || i == getPhotoSet().size() - 1) {
                this.table.getSelectionModel().setSelectionInterval(z ? this.anchorRow : i, i);
                scrollToRow(i);
                return;
            }
        }
    }

    public void setPreviewSelected(boolean z) {
        invokeOnEventThread(() -> {
            this.overwriteCheck.setSelected(z);
        });
    }

    private String normalizeNumber(String str) {
        if (str == null) {
            return null;
        }
        try {
            Double value = Double.parseDouble(str);
            return value.toString();
        } catch (NumberFormatException e) {
            return str;
        }
    }

    final void createPreviewDialog() {
        if (this.dialog != null) {
            return;
        }
        this.dialog = new JDialog(this, LocalizedText.get(StringLookupA.get("")));
        this.dialog.getContentPane().setLayout(new BorderLayout());
        this.dialog.setMinimumSize(new Dimension(725, 400));
        if (LRTSettings.getInstance().previewposx1 == -1 && LRTSettings.getInstance().previewposy1 == -1 && LRTSettings.getInstance().previewposx2 == -1 && LRTSettings.getInstance().previewposy2 == -1) {
            this.dialog.setSize(new Dimension(800, 700));
            this.dialog.setLocationRelativeTo(this.canvas);
        } else {
            AppLogger.trace("" + LRTSettings.getInstance().previewposx1 + "" + LRTSettings.getInstance().previewposy1 + " " + LRTSettings.getInstance().previewposx2 + "" + LRTSettings.getInstance().previewposy2);
            this.dialog.setSize(LRTSettings.getInstance().previewposx2 - LRTSettings.getInstance().previewposx1, LRTSettings.getInstance().previewposy2 - LRTSettings.getInstance().previewposy1);
            this.dialog.setLocation(LRTSettings.getInstance().previewposx1, LRTSettings.getInstance().previewposy1);
        }
        this.dialog.addWindowListener(new MainWindowCloseListener(this));
        registerDialog(this.dialog);
    }

    public void showMessage(final String str, final String str2, final int i, boolean z) {
        runOnEventThread(() -> {
            OptionDialogs.showMessage(this, str2, str, i);
        });
    }

    public void refreshViews() {
        invokeOnEventThread(() -> {
            this.optionsPanel.updateContents();
            this.optionsPanel2.updateContents();
        });
    }

    public void processAllPhotos() {
        try {
            try {
                setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
                for (int i = 0; i < getPhotoSet().size(); i++) {
                    setProgress(StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), i, getPhotoSet().size());
                    this.mainApp.getSelectedPhotos().get(i).reload();
                }
            } catch (Throwable th) {
                AppLogger.error(LocalizedText.get(PerlinNoise.xorDecode("")), th);
            }
        } catch (Throwable th2) {
            setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
            throw th2;
        }
        setProgress(StringLookupA.get(""), "", 0, 0);
    }

    public void buildPopupMenu() {
        JMenuItem jMenuItem = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem.setAction(this.controls.copyAction);
        this.headerPopupMenu.add(jMenuItem);
        JMenuItem jMenuItem2 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem2.setAction(this.controls.pasteAction);
        this.headerPopupMenu.add(jMenuItem2);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem3 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem3.setAction(this.controls.selectAllAction);
        this.headerPopupMenu.add(jMenuItem3);
        JMenuItem jMenuItem4 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem4.setAction(this.controls.selectNoneAction);
        this.headerPopupMenu.add(jMenuItem4);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem5 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem5.setAction(this.controls.keyframeAction);
        this.headerPopupMenu.add(jMenuItem5);
        JMenuItem jMenuItem6 = new JMenuItem(LocalizedText.get(PerlinNoise.xorDecode("")));
        jMenuItem6.setAction(this.controls.removeKeyframeAction);
        this.headerPopupMenu.add(jMenuItem6);
        this.headerPopupMenu.addSeparator();
        JMenuItem jMenuItem7 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
        jMenuItem7.setAction(this.controls.columnsAction);
        this.headerPopupMenu.add(jMenuItem7);
        this.table.getTableHeader().addMouseListener(new HeaderMouseAdapter(this));
    }

    public void showExportDialog() {
        if (this.currentPhoto == null || this.currentPhoto.size() <= 0) {
            AppLogger.trace(PerlinNoise.xorDecode(""));
        } else if (this.currentPhoto.size() != getPhotoSet().size()) {
            submitAction(LocalizedText.get(StringLookupA.get("")), LocalizedText.get(PerlinNoise.xorDecode("")), true);
            AppLogger.trace(StringLookupA.get(""));
        } else {
            this.currentTask = new ReloadAllWorker(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true);
            taskQueue.submit(this.currentTask);
        }
    }

    public BackgroundTask startImportTask(Vector vector, String str, boolean z, boolean z2, boolean z3, boolean z4, int i, boolean z5) {
        config2.setBusy(true);
        if (z) {
            SolvaZoMain solvaZoMain = this.mainApp;
            if (!SolvaZoMain.isDngConverterFound()) {
                OptionDialogs.showMessage(this, LocalizedText.get(StringLookupA.get("")), LocalizedText.get(PerlinNoise.xorDecode("")), 0);
                return null;
            }
        }
        File file = new File(str);
        if (!file.isDirectory()) {
            AppLogger.warn(file.getPath() + "");
            return null;
        }
        this.importTask = new ProcessPhotosTask(this, StringLookupA.get(""), LocalizedText.get(PerlinNoise.xorDecode("")), true, vector, file, z, z2, z3, z4, i, z5);
        globalQueue.submit(this.importTask);
        return this.importTask;
    }

    public void applyTemplateDefaults() {
        ControlPanel controlPanel = (ControlPanel) this.optionsPanel.getPanel(StringLookupA.get(""));
        computePositions(0.0d, 0.0d, controlPanel.getValue());
    }

    @Override
    public void keyTyped(KeyEvent keyEvent) {
    }

    public void selectAll() {
        deleteSelected(true);
    }

    private void startSaveTask(String str, boolean z) {
        this.currentTask = new ExportBatchTask(this, PerlinNoise.xorDecode(""), LocalizedText.get(StringLookupA.get("")), false, str, z);
        taskQueue.submit(this.currentTask);
    }

    public boolean isPreviewUnchecked() {
        return !this.pauseToggle.isSelected();
    }

    private void onTaskFinished(TaskPool taskPool) {
        this.loading = false;
        invokeOnEventThread(() -> {
            this.controls.processAction.setEnabled(true);
            this.applyButton2.setEnabled(true);
        });
        refreshDisplay();
        getTabPanel().getGridPanel().reset();
        taskPool.shutdown();
        setProgress(PerlinNoise.xorDecode(""), "", 0, 0);
    }
}
