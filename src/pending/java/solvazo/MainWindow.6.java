package solvazo;
import java.awt.Dimension;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import unnamed.BackgroundTask;
import unnamed.SharedContext;
import unnamed.ListProperties;
import unnamed.SequenceProperties;
import unnamed.PlainButton;
import unnamed.DeflickerController;
import unnamed.ImageSequence;
import unnamed.DateShiftDialog;
import unnamed.FolderNode;
import unnamed.StringLookupA;
import unnamed.PerlinNoise;
import unnamed.PopupAwareTable;
import unnamed.FlatToggleButton;
import unnamed.TreeFileChooserUI;
import unnamed.DisplayOptionsPanel;
import unnamed.OptionDialogs;
import unnamed.ParameterTable;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {

    public SolvaZoMain mainApp;

    public static SharedContext globalQueue;

    private Hashtable cache = new Hashtable(10);

    public ActionSet controls;

    public JPanel contentPanel2;

    public DeflickerController controller3;

    public static final double DEFAULT_SCALE = 4.0;

    public static final int DEFAULT_HEIGHT = 300;

    private int anchorRow;

    public DisplayOptionsPanel optionsPanel;

    JLabel previewIconLabel;

    solvazo.photo.PreviewPanel canvas;

    JLabel infoLabel2;

    public BackgroundTask<String, Void> importTask;

    public BackgroundTask<String, Void> currentTask;

    static JButton button;

    private PlainButton config;

    final ImageSequence controller;

    private boolean active;

    boolean active2;

    private PlainButton deleteButton;

    final double tolerance = 0.02;

    private JMenuBar menuBar;

    PopupAwareTable table;

    public FlatToggleButton applyButton2;

    public synchronized void clearAll() {
        getPhotoSet().clear();
        getPhotoSet().setMaskVersion(-1);
        canvas.clearState();
        invokeOnEventThread(() -> {
            getTable().clearSelection();
            getPhotoTableModel().fireTableDataChanged();
        });
    }

    public void loadProject(String annotation) {
        currentTask = new WaitTask(this, PerlinNoise.xorDecode(""), annotation, true, annotation);
        globalQueue.submit(currentTask);
    }

    public void checkExpiry() {
        final double exp = getPhotoSet().commonValue();
        if (exp != 0.0) {
            if (ParameterTable.isCompatible(exp, SolvaZoMain.baseAngle)) {
                currentTask = new ReloadTask(this, StringLookupA.decode(""), LocalizedText.translate(PerlinNoise.xorDecode("")), true);
                globalQueue.submit(currentTask);
            }
        }
    }

    public void rescaleDurations() {
        if (getPhotoSet().hasNonZeroAt(solvazo.photo.PreviewPhoto.exposureKey) && !getPhotoSet().hasAnyNonZeroA()) {
            loadProject(StringLookupA.decode(""));
            AppLogger.log(PerlinNoise.xorDecode(""));
            for (int i = 0; i < getPhotoSet().size(); i++) {
                solvazo.photo.PreviewPhoto p = getPhotoSet().get(i);
                Double exp = (Double) p.getValue(solvazo.photo.PreviewPhoto.exposureKey);
                if (exp != null) {
                    p.setExposure(exp / 4.0);
                    if ((Double) p.getValue(solvazo.photo.PreviewPhoto.baseExposureKey) / 4.0 == p.getExposure()) {
                        p.setValue(solvazo.photo.PreviewPhoto.baseExposureKey, 0.0);
                    }
                }
            }
        }
    }

    public void insertItem(solvazo.photo.PhotoList photos, int index) {
        getMetadataValue(photos, index, true);
    }

    public void addFileNode(File file) {
        ListProperties props = loadProperties(file);
        DefaultMutableTreeNode root = ((TreeFileChooserUI) getFileTree().getUI()).findNode(file);
        if (root instanceof FolderNode) {
            SequenceProperties meta = new SequenceProperties();
            meta.readProperties(props);
            ((FolderNode) root).setMetadata(meta);
        }
    }

    public void createMenus() {
        JMenu fileMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu editMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu sizingMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu modeMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu projectMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenu selectMenu = new JMenu(LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenu helpMenu = new JMenu(LocalizedText.translate(StringLookupA.decode("")));
        JMenuItem importItem = new JMenuItem();
        importItem.setAction(controls.importAction);
        importItem.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        importItem.setAccelerator(ShortcutKeys.shiftMenuIKey);
        importItem.setIcon(null);
        JMenuItem saveItem = new JMenuItem();
        saveItem.setAction(controls.saveAction);
        saveItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        saveItem.setAccelerator(ShortcutKeys.menuSaveKey);
        saveItem.setIcon(null);
        JMenuItem saveAsItem = new JMenuItem();
        saveAsItem.setAction(controls.saveAsAction);
        saveAsItem.setText(LocalizedText.translate(PerlinNoise.xorDecode("")));
        saveAsItem.setAccelerator(ShortcutKeys.shiftSaveKey);
        saveAsItem.setIcon(null);
        JMenuItem refreshItem = new JMenuItem();
        refreshItem.setAction(controls.refreshAction);
        refreshItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        refreshItem.setAccelerator(ShortcutKeys.plainF5Key);
        refreshItem.setIcon(null);
        JMenuItem reloadItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        reloadItem.setAction(controls.reloadAction);
        reloadItem.setAccelerator(ShortcutKeys.menuF5Key);
        reloadItem.setIcon(null);
        JMenuItem resetItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        resetItem.setAction(controls.resetAction);
        resetItem.setAccelerator(ShortcutKeys.shiftMenuRKey);
        resetItem.setIcon(null);
        JMenuItem printItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        printItem.setAction(controls.printAction);
        printItem.setAccelerator(ShortcutKeys.shiftMenuPKey);
        printItem.setIcon(null);
        JMenuItem logItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")) + "");
        logItem.setAction(controls.logAction);
        logItem.setIcon(null);
        Action exitAction = new ExitAction(this, LocalizedText.translate(PerlinNoise.xorDecode("")));
        JMenuItem exitItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        exitItem.setAction(exitAction);
        exitItem.setAccelerator(ShortcutKeys.altF4Key);
        JMenuItem selectAll = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        selectAll.setAction(controls.selectAllAction);
        selectAll.setAccelerator(ShortcutKeys.menuSelectAllKey);
        JMenuItem aboutItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        aboutItem.setAction(controls.aboutAction);
        aboutItem.setIcon(null);
        JMenuItem closeItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        closeItem.setAction(controls.closeAction);
        JMenuItem quitItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        quitItem.setAction(controls.exitAction);
        JMenuItem duplicateItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        duplicateItem.setAction(controls.duplicateAction);
        JMenuItem cutItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        cutItem.setAction(controls.cutAction);
        JMenuItem copyItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        copyItem.setAction(controls.copyAction);
        copyItem.setAccelerator(ShortcutKeys.menuCopyKey);
        JMenuItem pasteItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        pasteItem.setAction(controls.pasteAction);
        pasteItem.setAccelerator(ShortcutKeys.menuPasteKey);
        JMenuItem preferencesItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        preferencesItem.setAction(controls.preferencesAction);
        preferencesItem.setAccelerator(ShortcutKeys.menuPKey);
        JMenuItem histogramItem = new JMenuItem();
        histogramItem.setAction(controls.toggleAction);
        histogramItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        histogramItem.setAccelerator(ShortcutKeys.menuTKey);
        histogramItem.setIcon(null);
        JMenuItem columnItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        columnItem.setAction(controls.rotateAction);
        columnItem.setAccelerator(ShortcutKeys.shiftMenuTKey);
        JMenuItem emptyItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        emptyItem.setAction(controls.zoomInAction);
        JMenuItem incrementalItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        incrementalItem.setAction(controls.zoomOutAction);
        JMenuItem neighborsItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        neighborsItem.setAction(controls.fitAction);
        neighborsItem.setAccelerator(ShortcutKeys.menuKKey);
        neighborsItem.setIcon(null);
        JMenuItem zeroItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        zeroItem.setAction(controls.ratingAction);
        zeroItem.setAccelerator(ShortcutKeys.plainDigit4Key);
        JMenuItem nameItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        nameItem.setAction(controls.gridAction);
        nameItem.setAccelerator(ShortcutKeys.plainDigit2Key);
        JMenuItem valueSumItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        valueSumItem.setAction(controls.nextAction);
        valueSumItem.setAccelerator(ShortcutKeys.plainDigit3Key);
        JMenuItem sequentialItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        sequentialItem.setAction(controls.previousAction);
        sequentialItem.setAccelerator(ShortcutKeys.plainDigit5Key);
        JMenuItem helpItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        helpItem.setAction(controls.helpAction);
        helpItem.setAccelerator(ShortcutKeys.plainDigit6Key);
        JMenuItem undoItem = new JMenuItem();
        undoItem.setAction(controls.undoAction);
        undoItem.setText(LocalizedText.translate(StringLookupA.decode("")));
        undoItem.setAccelerator(ShortcutKeys.menuIKey);
        undoItem.setIcon(null);
        JMenuItem redoItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        redoItem.setAction(controls.redoAction);
        redoItem.setAccelerator(ShortcutKeys.menuOKey);
        JMenuItem trashItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        trashItem.setAction(controls.deleteAction);
        JMenuItem cropExecuteItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        cropExecuteItem.setAction(controls.moveAction);
        JMenuItem cropAspectItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        cropAspectItem.setAction(controls.playAction);
        JMenuItem greenItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        greenItem.setAction(controls.pauseAction);
        JMenuItem redItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        redItem.setAction(controls.stopAction);
        JMenuItem histogramToggleItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        histogramToggleItem.setAction(controls.settingsAction);
        if (SolvaZoMain.isPlatformMatch()) {
            histogramToggleItem.setAccelerator(ShortcutKeys.menuShortcutMask);
        } else {
            histogramToggleItem.setAccelerator(ShortcutKeys.backspaceKey);
        }
        JMenuItem statisticsItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        statisticsItem.setAction(controls.exportAction);
        statisticsItem.setAccelerator(ShortcutKeys.shiftMenuNKey);
        JMenuItem fitItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        fitItem.setAction(controls.statusAction);
        fitItem.setAccelerator(ShortcutKeys.menuF2Key);
        JMenuItem fillItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        fillItem.setAction(controls.renameAction);
        fillItem.setAccelerator(ShortcutKeys.menuMKey);
        JMenuItem postProcessItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")) + "");
        postProcessItem.setAction(controls.newAction);
        postProcessItem.setAccelerator(ShortcutKeys.menuRKey);
        JMenuItem copyMaskItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        copyMaskItem.setAction(controls.hideAction);
        JMenuItem stampItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        stampItem.setAction(controls.showAction);
        JMenuItem thresholdItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        thresholdItem.setAction(controls.lockAction);
        thresholdItem.setAccelerator(ShortcutKeys.shiftMenuSKey);
        JMenuItem levelItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        levelItem.setAction(controls.unlockAction);
        levelItem.setAccelerator(ShortcutKeys.shiftMenuLKey);
        JMenuItem curvesItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        curvesItem.setAction(controls.zoomAction);
        JMenuItem whiteBalancelItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        whiteBalancelItem.setAction(controls.panAction);
        JMenuItem clarityItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        clarityItem.setAction(controls.shortcutsAction);
        clarityItem.setAccelerator(ShortcutKeys.menuLKey);
        JMenuItem grainItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        grainItem.setAction(controls.exitAppAction);
        JMenuItem autoWbItem = new JMenuItem(LocalizedText.translate(StringLookupA.decode("")));
        autoWbItem.addActionListener(new ForumActionListener(this));
        JMenuItem autoContrastItem = new JMenuItem(LocalizedText.translate(PerlinNoise.xorDecode("")));
        autoContrastItem.addActionListener(new WebsiteActionListener(this));
        menuBar.add(fileMenu);
        fileMenu.add(importItem);
        fileMenu.addSeparator();
        fileMenu.add(refreshItem);
        fileMenu.add(reloadItem);
        fileMenu.addSeparator();
        fileMenu.add(saveItem);
        fileMenu.add(saveAsItem);
        fileMenu.addSeparator();
        fileMenu.add(resetItem);
        fileMenu.add(printItem);
        fileMenu.add(logItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(editMenu);
        editMenu.add(selectAll);
        editMenu.add(duplicateItem);
        editMenu.add(closeItem);
        editMenu.add(quitItem);
        editMenu.add(aboutItem);
        editMenu.add(cutItem);
        editMenu.addSeparator();
        editMenu.add(copyItem);
        editMenu.add(pasteItem);
        editMenu.addSeparator();
        editMenu.add(statisticsItem);
        editMenu.add(fitItem);
        editMenu.add(fillItem);
        editMenu.add(postProcessItem);
        editMenu.addSeparator();
        editMenu.add(histogramToggleItem);
        editMenu.addSeparator();
        editMenu.add(preferencesItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(modeMenu);
        modeMenu.add(histogramItem);
        modeMenu.add(columnItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(sizingMenu);
        sizingMenu.add(neighborsItem);
        sizingMenu.add(emptyItem);
        sizingMenu.add(incrementalItem);
        sizingMenu.addSeparator();
        sizingMenu.add(zeroItem);
        sizingMenu.add(nameItem);
        sizingMenu.add(valueSumItem);
        sizingMenu.add(sequentialItem);
        sizingMenu.addSeparator();
        sizingMenu.add(helpItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(projectMenu);
        projectMenu.add(undoItem);
        projectMenu.add(redoItem);
        projectMenu.addSeparator();
        projectMenu.add(trashItem);
        projectMenu.add(greenItem);
        projectMenu.add(redItem);
        projectMenu.addSeparator();
        projectMenu.add(cropExecuteItem);
        projectMenu.add(cropAspectItem);
        projectMenu.addSeparator();
        projectMenu.add(copyMaskItem);
        projectMenu.add(stampItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(selectMenu);
        selectMenu.add(thresholdItem);
        selectMenu.add(levelItem);
        menuBar.add(Box.createHorizontalStrut(10));
        menuBar.add(helpMenu);
        helpMenu.add(whiteBalancelItem);
        helpMenu.addSeparator();
        helpMenu.add(grainItem);
        helpMenu.addSeparator();
        helpMenu.add(autoWbItem);
        helpMenu.add(autoContrastItem);
        helpMenu.addSeparator();
        helpMenu.add(clarityItem);
    }

    public boolean isLoading() {
        return active2;
    }

    public boolean isTaskRunning() {
        return currentTask != null && !currentTask.isDone();
    }

    public void updateSelection(boolean allImages) {
        if (!validateSelection()) {
            return;
        }
        optionsPanel.getSecondaryToggle().setSelected(false);
        if (allImages) {
            startCopyTask();
            refreshCurrentNode();
        } else {
            controller3.applySelection(table.getSelectedRows(), false, true);
            getPhotoSet().getMetaTable().setDarkFrames(getPhotoSet().getMetaTable().getDarkFrames() + 1);
            refreshCurrentNode();
            getTaskForRender();
        }
        syncSettings(false);
    }

    public void showPropertiesDialog() {
        if (globalQueue.isBusy()) {
            OptionDialogs.showMessage(this, LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode("")), 1);
            return;
        }
        if (!getPhotoSet().allHaveConfig()) {
            OptionDialogs.showMessage(this, LocalizedText.translate(PerlinNoise.xorDecode("")), LocalizedText.translate(StringLookupA.decode("")), 1);
            return;
        }
        solvazo.photo.PhotoList selected = mainApp.getSelectedPhotos();
        DateShiftDialog dialog = new DateShiftDialog(this, selected.get(0).getSourceFile());
        dialog.setSize(new Dimension(700, 400));
        dialog.setModal(true);
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        dialog.repaint();
    }

    public Integer findIntValue(com.drew.metadata.Metadata meta, int tagType, boolean excludeMatch) {
        Integer xval = null;
        for (com.drew.metadata.Directory directory : meta.getDirectories()) {
            // when requested, only directories whose tag 254 holds 0 are searched
            if (excludeMatch) {
                try {
                    if (!directory.m(254) || directory.getInt(254) != 0) {
                        continue;
                    }
                } catch (com.drew.metadata.MetadataException e) {
                    e.printStackTrace();
                }
            }
            if (directory == null || !directory.m(tagType)) {
                continue;
            }
            try {
                xval = directory.getInt(tagType);
            } catch (com.drew.metadata.MetadataException e) {
                AppLogger.warn(PerlinNoise.xorDecode(""));
                continue;
            }
            break;
        }
        return xval;
    }

}
