package solvazo;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingWorker;
import javax.swing.table.TableColumn;

import solvazo.settings.LRTSettings;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellEditor;
import unnamed.CheckBoxCellRenderer;
import unnamed.ControlPanel;
import unnamed.DeflickerAction;
import unnamed.DeflickerController;
import unnamed.DialogPresenter;
import unnamed.DisplayOptionsPanel;
import unnamed.FileDropList;
import unnamed.FileUtils;
import unnamed.FlatToggleButton;
import unnamed.FolderChooserDialog;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.PerlinNoise;
import unnamed.PopupAwareTable;
import unnamed.ProgressState;
import unnamed.SharedContext;
import unnamed.StringCodec;
import unnamed.StyledFileChooser;
import unnamed.TableColumnModel;
import unnamed.TaskExecutor;
import unnamed.TaskPool;
import unnamed.TimelapseDialog;
import unnamed.TimelapseTableCellRenderer;
import unnamed.ToolbarButton;
import unnamed.WorkerLauncher;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {
    FlatToggleButton autoSaveCheck;
    public ControlBar controls;
    public DisplayOptionsPanel optionsPanel;
    JLabel statusIcon;
    PhotoTableModel photoTableModel;
    static JProgressBar progressBar;
    public static SharedContext taskQueue;
    protected FlatToggleButton overwriteCheck;
    public final ResourceBundle bundle;
    public SolvaZoMain mainApp;
    private boolean closing;
    PopupAwareTable table;
    public JPanel previewPanel;
    private PropertyChangeListener propertyListener;
    public static boolean sortingEnabled;
    private TimelapseTableCellRenderer cellRenderer;
    protected ToolbarButton dialogButton;
    public ControlPanel controlPanel;
    public final float uiScale;
    JLabel infoLabel;
    private CheckBoxCellEditor checkBoxEditor;
    private JSplitPane splitPane;
    public String titleText;
    public static MainWindow instance = null;
    private TimelapseDialog chart;
    public static final int STATE_ACTIVE = 2;
    public BackgroundTask<String, Void> activeTask;
    public IconSet iconSet;
    private JTabbedPane tabbedPane;
    private final ImageExporter imageExporter;
    public JSlider slider;
    private JLabel titleLabel;
    private static final Hashtable<String, ProgressState> handlers;
    StyledFileChooser fileTree;
    public static TaskPool taskPool;
    solvazo.photo.PreviewPanel canvas;
    public static int currentFrame;
    static ImportDialog progressDialog;
    public DeflickerController deflickerController;
    public ToolbarButton listButton;
    JLabel hintLabel;
    public BackgroundTask<String, Void> importTask;
    public JPanel contentPanel;
    public static Thread worker;
    public static final int BATCH_SIZE = 50;
    public FileDropList photoList;
    static JButton button;
    public DeflickerAction editHandler;
    private ToolbarButton configButton;
    public String folderPath;
    private boolean refreshPending;
    public static SharedContext globalQueue;
    private int lastSelectedRow;
    public FileDropList cacheTable;
    private long lastUpdateTime;
    JLabel detailLabel;
    private JPanel statusPanel;
    JComboBox modeCombo;
    final ImageSequence imageSequence;

    public void resetViewToFirst() {
        selectRow(0);
        if (!optionsPanel.getHdToggleControl().isSelected()) {
            optionsPanel.getHdToggleControl().setSelected(true);
        }

    }

    public void moveSelectedFiles(int[] rows) {

        File current = new File(getCurrentFolder());
        File target = new File(current.getParent() + File.separator + current.getName() + "");

        applyToFiles(target, rows);
    }

    public void selectTab(int index, boolean force) {

        try {
            if ((LRTSettings.getInstance().manualWorkflowSelection == -1 || force)
                    && index < tabbedPane.getTabCount() && index >= 0) {
                invokeOnEventThread(() -> tabbedPane.setSelectedIndex(index));
            }
        } catch (Exception ex) {
            AppLogger.error("" + index, ex);
        }
    }

    public boolean isRunningState() {
        return getSelectedTab() == 2 || getSelectedTab() == 3;
    }

    public void setChooserFile(final File file) {
        invokeOnEventThread(() -> {
            fileTree.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                if (file != null) {
                    fileTree.setSelectedFile(file);
                    fileTree.getUI().ensureFileIsVisible(fileTree, file);
                }
            } catch (Exception ex) {
                AppLogger.error(PerlinNoise.xorDecode(""), ex);
            } finally {
                fileTree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    public void resetOutputFile() {
        selectFolder((File) null);
    }

    public void playRenderSound() {
        if (iconSet.resourceFile != null && LRTSettings.getInstance().renderSound) {
            WorkerLauncher.playSound(iconSet.resourceFile);
        }
    }

    /**
     * asks for confirmation, then either starts the render task or applies the mode directly
     *
     * @param mode the mode passed on to the render task
     */
    public void confirmAndRender(int mode) {
        if (!canClose())
            return;
        this.setPreview(true);
        flushLog();
        int n = confirmSave();

        if (n == 1) {
            BackgroundTask task = new ConfirmRenderTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false, mode);
            TaskExecutor.getInstance().submit(task);
        } else {
            if (n != -1) {
                this.updateSortMode(mode);
            }
            this.setPreview(false);
        }
    }

    public void runTask(String status, String message, int count, int base) {
        updateProgress(globalQueue, handlers, progressDialog.getProgressPanel(), progressDialog.getProgressBar(), progressDialog.getCancelButton(), status, message, count, base);
    }

    private static final String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "").replace("", StringCodec.decode(""));
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void showVersionInfo() {
        String version = bundle.getString(StringCodec.decode(""));

        String text = "" + version + ""
                + SolvaZoMain.getBundleInt() + ""
                + LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
                + ((!SolvaZoMain.cacheManager.isCacheEnabled()) ?
                LocalizedText.translate(StringCodec.decode("")) + ""
                        + LocalizedText.translate(PerlinNoise.xorDecode("")) + "" : "")
                + LocalizedText.translate(StringCodec.decode(""))
                + "";
        confirmAction(LocalizedText.translate(PerlinNoise.xorDecode("")), text);
    }

    /**
     * adds a set of photos to the list
     */
    public void addPhotos(final solvazo.photo.PhotoList photos, final boolean append) {
        final TaskPool pool = new TaskPool(StringCodec.decode(""));
        for (int i = 0; i < photos.size(); i++) {
            if (Thread.currentThread().isInterrupted() || TaskExecutor.getInstance().isTerminating()) {
                break;
            }
            String filename = photos.get(i).getRootDir();
            final int index = i;

            final BackgroundTask runner = new AddPhotoTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false, photos, pool, append, new File(filename), index);
            pool.submitLast(runner, i);
        }
        AppLogger.debug(PerlinNoise.xorDecode(""));
        pool.startAndAwait(true);
        if (append)
            this.showProgress(StringCodec.decode(""), "", 0, 0);
        else
            this.runProgressTask(PerlinNoise.xorDecode(""), "", 0, 0);
        if (!append) {
            if (photos.isInitialLoad()) {
                if (!Boolean.parseBoolean((String) photos.getProperties().get(StringCodec.decode("")))) {
                    if (autoSaveCheck.isSelected()) {
                        invokeOnEventThread(() -> {
                            autoSaveCheck.setSelected(false);
                            AppLogger.trace(PerlinNoise.xorDecode(""));
                        });
                    }
                }
            }
            this.onAutoSmoothToggled();
        }
        AppLogger.trace("" + photos.getTypeName() + "");
    }

    public void updateHeaderHighlight() {
        boolean exit = false;
        CheckBoxCellRenderer selected = (CheckBoxCellRenderer) this.getColumn(currentFrame).getHeaderRenderer();
        String primary = selected.getText().toLowerCase();
        boolean showSecondary = primary.contains(StringCodec.decode(""));
        for (int i = 0; i < ((TableColumnModel) this.getTable().getColumnModel()).getVisibleCount(false); i++) {
            CheckBoxCellRenderer ccr = (CheckBoxCellRenderer) this.getColumn(i).getHeaderRenderer();
            if (ccr != null) {
                String secondary = ccr.getText().toLowerCase();
                boolean secondaryMatch = secondary.contains(PerlinNoise.xorDecode(""));
                if (showSecondary) {
                    if (secondaryMatch && !exit) {
                        ccr.select();
                        exit = true;
                    }
                    if (!secondaryMatch)
                        ccr.deselect();
                } else if (secondaryMatch && !exit) {
                    ccr.deselect();
                } else if (i != currentFrame) {
                    ccr.deselect();
                } else {
                    ccr.select();
                }
            }
        }
        this.table.getTableHeader().repaint();
    }

    private void moveFilesWithProgress(File target, boolean flag, int[] sel, String status, String message) {

        int rejected = 0;
        int accepted = 0;
        int replaced = 0;
        int firstSel = sel[0];

        invokeOnEventThread(() -> getTable().getSelectionModel().setValueIsAdjusting(true));

        // walk backwards so that removing rows keeps the remaining indices valid
        for (int i = sel.length - 1; i >= 0; i--) {
            int j = sel.length - 1 - i;
            runProgressTask(status, message, j, sel.length);
            String prevname = getPhotoSet().get(sel[i]).getTargetFile().getName();
            String filename = getPhotoSet().get(sel[i]).getFileName();
            File fileA = new File(mainApp.getProjectName() + File.separator + filename);
            File fileB = new File(target.getPath() + File.separator + filename);
            if (FileUtils.moveFile(fileA, fileB)) {
                accepted++;
                if (!prevname.equalsIgnoreCase(filename)) {
                    File fileC = new File(mainApp.getProjectName() + File.separator + prevname);
                    File fileD = new File(target.getPath() + File.separator + prevname);
                    if (fileC.exists()) {
                        if (!FileUtils.moveFile(fileC, fileD)) {
                            rejected++;
                            AppLogger.warn("" + fileA.getPath() + "" + fileB.getPath());
                            continue;
                        } else {
                            replaced++;
                        }
                    }
                }
                movePreviewFile(fileA, fileB);
                moveAssociated(fileA, fileB);
                getPhotoSet().remove(sel[i]);

                int currentIndex = i;
                invokeOnEventThread(() -> getPhotoTableModel().fireTableRowsDeleted(sel[currentIndex], sel[currentIndex]));
            } else {
                rejected++;
                AppLogger.warn("" + fileA.getPath() + "" + fileB.getPath());
            }
        }

        invokeOnEventThread(() -> {
            if (getTable().getSelectedRowCount() == 0) {
                int fs = firstSel;
                if (fs >= getTable().getRowCount())
                    fs = getTable().getRowCount() - 1;
                getSlider().setValue(fs);
                getTable().getSelectionModel().setSelectionInterval(fs, fs);
                scrollToRow(fs);
            }
            getSlider().setMaximum(getPhotoSet().size() - 1);
            getTable().getSelectionModel().setValueIsAdjusting(false);
        });
        if (accepted > 0)
            AppLogger.trace("" + accepted + "" + target.getPath());
        if (replaced > 0)
            AppLogger.trace("" + replaced + "" + target.getPath());
        this.onSelectionChanged();
        if (rejected > 0)
            showWarning(LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(""
                    + LocalizedText.translate(PerlinNoise.xorDecode(""))));
        runProgressTask(status, "", 0, 0);
        if (flag)
            resetOutputFile();
        else {
            refreshTreeNode(new File(mainApp.getProjectName()));
            refreshTreeNode(target);
        }
        computeFrameIntervals();
        this.updateEnabledState();
        this.onSelectionChanged();
        runProgressTask(status, "", 0, 0);
    }

    public void moveFileToDirectory(String title, boolean reset) {
        this.showFileDialog(title, new File(mainApp.getProjectName()), reset);
    }


    public void startRenderThread() {

        if (worker == null) {
            worker = new VersionCheckThread(this);
            worker.setPriority(Thread.MIN_PRIORITY);
            worker.start();
        }

    }

    public static String encodePath(String path) {
        return shortenName(path).replace("", StringCodec.decode(""));
    }

    public int getSplitDivider() {
        return this.splitPane.getDividerLocation();
    }


    /**
     * creates a menu item
     *
     * @param index  the id passed to the item's action listener
     * @param text   the item's text
     * @param icon   the item's icon
     * @param hotKey the item's hotkey
     * @return the new item
     */
    private JMenuItem createMenuItem(final int index, String text, ImageIcon icon, KeyStroke hotKey) {
        JMenuItem item = new JMenuItem(text);
        item.setAccelerator(hotKey);
        item.setIcon(icon);
        item.addActionListener(new IndexActionListener(this, index));
        return item;
    }

    /**
     * updates the ui state based on any changes in photo attributes
     */
    public void refreshPhotos(boolean recalc, boolean refresh, solvazo.photo.PhotoList photos, boolean paused) {

        if (recalc) {
            String[] cList = photos.getProperties().getArray(StringCodec.decode(""));
            for (int i = 0; i < cList.length; i++) {
                String[] parts = cList[i].split(PerlinNoise.xorDecode(""));
                int idx = Integer.parseInt(parts[0]);
                if (idx < photos.size() && cList.length > i)
                    photos.get(idx).setReferencePoints(new solvazo.photo.ReferencePoints(cList[i], true));
            }
        }

        photos.smoothAllChannels();
        if (!paused) {

            if (refresh) {
                if (isLoading()) {
                    deflickerController.apply();
                    editHandler.apply();
                } else {
                    editHandler.apply();
                    deflickerController.apply();
                }
            }

            if (refresh) {
                photos.clearCOverrides();
                photos.clearFEOverrides();

                if (optionsPanel.getHdToggle().isSelected()) {
                    queueDialog();
                }
            }

            if (getPhotoTableModel() != null && getPhotoTableModel().getIndices().length > 0)
                getPhotoTableModel().refreshColumn(1);
        }

    }

    public void startWorker() {
        if (progressDialog == null) {
            SwingWorker startup = new StartupWorker(this);
            TaskExecutor.getInstance().submit(startup);
        }
    }

    public boolean isStarted() {
        return closing;
    }

    public void deleteToFolder(File outputFolder) {
        importFiles(outputFolder, null, getTable().getSelectedRows());
    }

    public void startCopyTask() {
        activeTask = new RefreshWorker(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), true);
        taskQueue.enqueue(activeTask);
    }


    public void scrollToRow(final int row) {
        invokeOnEventThread(() -> getTable().scrollRectToVisible(new Rectangle(getTable().getCellRect(row, 0, true))));
    }


    public void setColumnVisible(int col, boolean visible) {
        TableColumn column = this.getColumn(col);

        ((TableColumnModel) this.table.getColumnModel()).setColumnVisible(column, visible);
    }


    public void togglePopup() {

        if (chart.isVisible()) {
            chart.setVisible(false);
        } else {
            chart.setLocation(this.getLocation().x + this.getWidth() - chart.getWidth() - 20, this.getLocation().y + this.getHeight() - chart.getHeight() - 20);
            chart.setVisible(true);
            updateChartSelection();
        }

    }

    public void resetViewport() {
        jumpToRow(0);
    }


    final void refreshControls() {
        canvas.repaint();

        if (getPhotoSet() != null && getPhotoSet().allHaveDates() && getPhotoSet().allHaveBounds()) {
            controls.frameSlider.setEnabled(true);
        } else {
            if (optionsPanel.getLowResToggle().isSelected())
                optionsPanel.getLowResToggle().setSelected(false);
            controls.frameSlider.setEnabled(false);
        }

        controls.deflickerCheck.setEnabled(isLoading() && getPhotoSet().allHaveAnchor() && !isBusy());

        // repaint popup windows
        for (Window window : Window.getWindows()) {
            if (window.isActive() && window.isVisible() && !window.getClass().equals(MainWindow.class)) {
                window.repaint();
            }
        }

        button.revalidate();
        button.repaint();
        progressBar.revalidate();
        progressBar.repaint();

        if (getPhotoSet() != null && getPhotoSet().allHaveDates() && getPhotoSet().allHaveBounds()) {
            controls.frameSlider.setEnabled(true);
        } else {
            if (optionsPanel.getLowResToggle().isSelected())
                optionsPanel.getLowResToggle().setSelected(false);
            controls.frameSlider.setEnabled(false);
        }

        if (getPhotoSet() == null || getPhotoSet().size() == 0) {
            statusIcon.setIcon(LRTSettings.getInstance().defaultMaskVersion == 1 ? iconSet.iconOn : iconSet.iconOff);
            statusIcon.setToolTipText("" + LRTSettings.getInstance().defaultMaskVersion + "");
        } else {
            statusIcon.setIcon(getPhotoSet().getMaskVersion() == 1 ? iconSet.iconOn : iconSet.iconOff);
            statusIcon.setToolTipText("" + getPhotoSet().getMaskVersion() + "");
        }

    }


    public void moveSelectedToFolder(File folder, FolderChooserDialog result) {
        importFiles(folder, result, getTable().getSelectedRows());
    }

    public void openOutputFolder() {
        AppLogger.log(PerlinNoise.xorDecode(""));
        File dir = new File(SolvaZoMain.appTitle);
        try {
            Desktop.getDesktop().open(dir);
        } catch (IOException e) {
            showWarning(LocalizedText.translate(StringCodec.decode("")), e.getMessage());
            AppLogger.error(e.getMessage(), e);
        }
    }

    public void startMoveTask() {
        activeTask = new RefreshTask(this, PerlinNoise.xorDecode(""), LocalizedText.translate(StringCodec.decode("")), false);
        taskQueue.enqueue(activeTask);
    }

    public BackgroundTask getTaskForRender() {
        return startRefresh(true);
    }

    private void startWriteTask() {
        activeTask = new ThumbnailTask(this, StringCodec.decode(""), LocalizedText.translate(PerlinNoise.xorDecode("")), true);
        taskQueue.enqueue(activeTask);
    }

    public void applyPhotoEdit(int[] selected, boolean performRefresh, solvazo.photo.PreviewPhoto edit) {
        if (edit == null) {
            DialogPresenter.showMessage(this, LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(PerlinNoise.xorDecode("")), 0);
            return;
        }
        if (selected.length > 0) {
            try {
                for (int i = 0; i < selected.length; i++) {
                    solvazo.photo.PreviewPhoto photo = getPhotoSet().get(selected[i]);
                    applyEdit(photo, edit, performRefresh);
                    photoTableModel.fireTableRowsUpdated(selected[i], selected[i]);
                }

            } catch (Exception ex) {
                showWarning(LocalizedText.translate(StringCodec.decode("")), LocalizedText.translate(PerlinNoise.xorDecode("")) + ""
                        + LocalizedText.translate(StringCodec.decode("")));
                AppLogger.error(PerlinNoise.xorDecode(""), ex);
            }
            this.onSelectionChanged();
            getSettingsStore().save(SolvaZoMain.mainWindow.getSortMode());
            refreshPreview();
        }
    }

    public void reduceExposures() {
        if (getPhotoSet().allHaveDates()) {
            AppLogger.log(PerlinNoise.xorDecode(""));
            for (int i = 0; i < getPhotoSet().size(); i++) {
                solvazo.photo.PreviewPhoto photo = getPhotoSet().get(i);
                photo.setExposure(((Double) photo.getValue(solvazo.photo.PreviewPhoto.EXPOSURE_INDEX)).doubleValue() / 4.0);
                photo.setValue(solvazo.photo.PreviewPhoto.EXPOSURE_INDEX, 0d);
            }

        }
    }

    public void confirmDialog(String output, String warn, boolean proc) {
        int dialogResult = -1;
        String msg = (output != null && output.length() > 0) ? "" + output + "" : "";
        String warning = (warn != null && warn.length() > 0) ? "" + warn + "" : "";

        boolean paid = SolvaZoMain.cacheManager.isCacheEnabled() && SolvaZoMain.cacheManager.isCacheFull();
        dialogResult = DialogPresenter.showOptionDialogForResult(this, "" + msg + (proc ? ""
                        + LocalizedText.translate(StringCodec.decode("")) + "" : "" + LocalizedText.translate(PerlinNoise.xorDecode("")) + "")
                        + warning + (proc ? "" : "" + LocalizedText.translate(StringCodec.decode("")) + "") + (proc ? "" + LocalizedText.translate((paid) ? PerlinNoise.xorDecode("") : StringCodec.decode("")) + " " : "" + LocalizedText.translate(PerlinNoise.xorDecode("")) + " ") + "", (proc) ? LocalizedText.translate(StringCodec.decode("")) : LocalizedText.translate(PerlinNoise.xorDecode("")),
                0, 3, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")}, LocalizedText.translate(""));

        if (dialogResult == 0) {
            if (paid)
                openLink(StringCodec.decode(""));
            else
                openLink(PerlinNoise.xorDecode(""));
        }
    }

    public boolean isOverwriteSelected() {
        return overwriteCheck.isSelected();
    }


}
