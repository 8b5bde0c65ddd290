package solvazo;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Calendar;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import solvazo.photo.PreviewPhoto;
import unnamed.RadioChoicePanel;
import unnamed.DialogHelper;
import unnamed.TableColumnModel;
import unnamed.ControlPanel2;
import unnamed.FileDropList;
import unnamed.PlainButton;
import unnamed.DeflickerController;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.StringUtils;
import unnamed.StringLookupA;
import unnamed.FileUtils;
import unnamed.PerlinNoise;
import unnamed.PopupAwareTable;
import unnamed.FlatToggleButton;
import unnamed.DisplayOptionsPanel;
import unnamed.TimelapseTableCellRenderer;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {

    FlatToggleButton autoSaveCheck;
    public DisplayOptionsPanel optionsPanel;
    public SolvaZoMain mainApp;
    PopupAwareTable table;
    private TimelapseTableCellRenderer fileActions;
    public ControlPanel2 optionsPanel2;
    public static final int STATE_ACTIVE = 2;
    public FolderProcessor detailPanel;
    private final ImageExporter actions;
    private JLabel clockLabel;
    public DeflickerController controller3;
    public File currentFile2;
    JLabel infoLabel2;
    public static Thread worker;
    private PlainButton deleteButton;
    public static final int BATCH_SIZE = 50;
    public FileDropList photoList;
    private PlainButton config;
    public String lastPath;
    private boolean active = false;
    private int anchorRow;
    public FileDropList cacheTable;
    JLabel titleLabel;
    JComboBox modeCombo;
    final ImageSequence controller;
    JToggleButton toggleButton;
    
    /**
     * Asks the user which file timestamp to use for the photos
     * and applies it.
     */
    public void setFileTimestamps() {
        RadioChoicePanel radioPanel = new RadioChoicePanel();
        String formatString = "" + LocalizedText.get(PerlinNoise.xorDecode("")) + "";
        String fileName = "" + LocalizedText.get(StringLookupA.lookup("")) + "";
        String modifyStamp = "" + LocalizedText.get(PerlinNoise.xorDecode("")) + "";
        for (int i = 0; i < (getPhotoSet().size() > 10 ? 10 : getPhotoSet().size()); i++) {
            Path filePath = getPhotoSet().get(i).getFile().toPath();
            try {
                BasicFileAttributes attrs = Files.readAttributes(filePath, BasicFileAttributes.class);
                formatString += encodePath(attrs.creationTime().toString()) + "";
                fileName += encodePath(attrs.lastAccessTime().toString()) + "";
                modifyStamp += encodePath(attrs.lastModifiedTime().toString()) + "";
            } catch (IOException ioe) {
                AppLogger.error("" + filePath, ioe);
            }
        }
        radioPanel.setFirstText(formatString);
        radioPanel.setSecondText(fileName);
        radioPanel.setThirdText(modifyStamp);
        int resultCode = -1;
        resultCode = DialogHelper.showOptionDialog(this, radioPanel, LocalizedText.get(StringLookupA.lookup("")), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                new String[]{LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup(""))}, LocalizedText.get(PerlinNoise.xorDecode("")));
        if (resultCode == JOptionPane.OK_OPTION) {
            int resultSelectedIndex = radioPanel.getSelectedIndex();
            for (int i = 0; i < getPhotoSet().size(); i++) {
                PreviewPhoto photoInfo = getPhotoSet().get(i);
                Path filePath = getPhotoSet().get(i).getFile().toPath();
                try {
                    BasicFileAttributes attrs = Files.readAttributes(filePath, BasicFileAttributes.class);
                    switch (resultSelectedIndex) {
                        case 1:
                            photoInfo.setDateTime(shortenName(attrs.creationTime().toString()));
                            break;
                        case 2:
                            photoInfo.setDateTime(shortenName(attrs.lastAccessTime().toString()));
                            break;
                        case 3:
                            photoInfo.setDateTime(shortenName(attrs.lastModifiedTime().toString()));
                            break;
                    }
                } catch (IOException ioe) {
                    AppLogger.error("" + photoInfo.getFileName(), ioe);
                }
            }
            getPhotoTableModel().refreshColumn(15);
            getPhotoTableModel().refreshColumn(1);
        }
    }

    /**
     * Prefixes the file name with the photo's date/time stamp,
     * replacing a stamp that is already there.
     */
    public String composeFileName(PreviewPhoto photoInfo) {
        String imageTitle = photoInfo.getFileName();
        String filenameStamp = photoInfo.getDateTime().substring(0,10)+""+photoInfo.getDateTime().substring(11,13)+photoInfo.getDateTime().substring(14,16)+photoInfo.getDateTime().substring(17,19);
        if (imageTitle.length() > filenameStamp.length()
                && imageTitle.substring(4, 5).equals("")
                && imageTitle.substring(7, 8).equals("")
                && imageTitle.substring(10, 11).equals(StringLookupA.lookup("")) 
                && imageTitle.substring(17, 18).equals(PerlinNoise.xorDecode(""))) {
            String startFileName = imageTitle.substring(0, 17);
            if (startFileName.equals(filenameStamp)) {
                return imageTitle;
            } else {
                String sequenceDetail = imageTitle.substring(18, imageTitle.length());
                return  filenameStamp + "" + sequenceDetail;
            }
        } else {
            return filenameStamp + "" + imageTitle;
        }
    }

    public ControlPanel2 getViewState() {
        return optionsPanel2;
    }

    /**
     * Applies the configured font size to the components and all their children.
     */
    public void applyFontRecursive(Component[] componentList) {
        for (int idx = 0; idx < componentList.length; ++idx) {
            if (componentList[idx] instanceof Container) {
                applyFontRecursive(((Container) componentList[idx]).getComponents());
            }
            try {
                componentList[idx].setFont(componentList[idx].getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }

    private void updateSortMode(int mode) {
        if ((mode & 1) != 0) {
            AppLogger.log(PerlinNoise.xorDecode(""));
            startWriteTask();
        } else {
            AppLogger.log(StringLookupA.lookup(""));
            reloadPhotos();
        }
        if(getPhotoSet().allHaveDates() && !Boolean.parseBoolean((String) getPhotoSet().getProperties().get(PerlinNoise.xorDecode("")))){
            if(autoSaveCheck.isSelected()) {
                AppLogger.trace(StringLookupA.lookup(""));
                autoSaveCheck.setSelected(false);
            }
        } else if (!autoSaveCheck.isSelected()) {
            autoSaveCheck.setSelected(true);
            AppLogger.trace(PerlinNoise.xorDecode(""));
        }
        mainApp.refreshCurrentFolder();
        onAutoSmoothToggled();
        refreshCurrentNode();
        setPreview(false);
    }

    public void showWarning(String title, String message) {
        showMessageDialog(title, message, 0, false);
    }
    

    /**
     * Triggered when a new tab becomes active.
     */
    public void onTabChanged(JTabbedPane tabPane) {
        if (tabPane.getTabCount() <= 1) {
            return;
        }
        if (tabPane.getSelectedIndex() == 1 && isLoading()) {
            updateControls(false);
        }
        if (tabPane.getSelectedIndex() == 0 && getPhotoSet() != null && getPhotoSet().allHaveAnchor()) {
            if (!isLoading()) {
                updateControls(true);
            }
        }
        for (int idx = 0; idx < tabPane.getTabCount(); idx++) {
            String ds = PerlinNoise.xorDecode("");
            if (idx == tabPane.getSelectedIndex()) {
                ds = StringLookupA.lookup("");
            }
            JLabel label = (JLabel)tabPane.getTabComponentAt(idx);
            ds += tabPane.getTitleAt(idx).substring(tabPane.getTitleAt(idx).indexOf(PerlinNoise.xorDecode("")) + 1);
            label.setText(ds);
        }
        if(tabPane.getSelectedIndex() == 0) {
            if(!getSettingsStore().isVisible()) {
                getButton().doClick();
            }
        } else {
            if(getSettingsStore().isVisible() && getButton()!=null) {
                getButton().doClick();
            }
        }
        tabPane.doLayout();
    }

    /**
     * Checks whether the current selection can be processed; tells the user why not otherwise.
     */
    private boolean validateSelection() {
        if (getPhotoSet().hasPendingEdits()) {
            confirmAction(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        if (!getPhotoSet().allHaveAnchorsAt(table.getSelectedRows())) {
            showWarning(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        if (!getPhotoSet().isConsistent()) {
            showWarning(LocalizedText.get(PerlinNoise.xorDecode("")), LocalizedText.get(StringLookupA.lookup("")));
            return false;
        }
        return true;
    }

    /**
     * Deletes the photos at the given rows together with their side files.
     */
    public void deleteSelectedPhotos(int[] indexes) {
        int firstSelected = indexes[0];
        int firstIndex = indexes[0];
        int totalDeleted = 0;
        int deletedFirstSidecars = 0;
        int deletedSecondSidecars = 0;
        invokeOnEventThread(() -> {
            getTable().getSelectionModel().setValueIsAdjusting(true);
        });
        for (int idx = indexes.length - 1; idx >= 0; idx--) {
            updateProgress(PerlinNoise.xorDecode(""), LocalizedText.get(StringLookupA.lookup("")), idx, indexes.length);
            String filename = getPhotoSet().get(indexes[idx]).getFileName();
            File photoFile = new File(getCurrentFolder() + "" + filename);
            if (!photoFile.exists()) {
                AppLogger.trace("" + filename);
            } else if (!photoFile.delete()) {
                AppLogger.warn("" + filename);
            } else {
                File firstSidecar = new File(getCurrentFolder() + "" + FileUtils.getBaseName(photoFile) + "");
                File secondSidecar = new File(getCurrentFolder() + "" + FileUtils.getBaseName(photoFile) + "");
                boolean firstDeleted = firstSidecar.exists() && firstSidecar.delete();
                boolean secondDeleted = secondSidecar.exists() && secondSidecar.delete();
                totalDeleted++;
                deletedFirstSidecars += firstDeleted ? 1 : 0;
                deletedSecondSidecars += secondDeleted ? 1 : 0;
                getPhotoSet().remove(indexes[idx]);
                int row = indexes[idx];
                invokeOnEventThread(() -> {
                    getPhotoTableModel().fireTableRowsDeleted(row, row);
                });
            }
            invokeOnEventThread(() -> {
                getTable().getSelectionModel().setSelectionInterval(firstSelected, firstSelected);
            });
        }
        invokeOnEventThread(() -> {
            if (getTable().getSelectedRowCount() == 0) {
                int newIndex = firstIndex;
                if (newIndex >= getTable().getRowCount()) {
                    newIndex = getTable().getRowCount() - 1;
                }
                getSlider().setMaximum(getPhotoSet().size() - 1);
                getSlider().setValue(newIndex);
                getTable().getSelectionModel().setSelectionInterval(newIndex, newIndex);
                scrollToRow(newIndex);
            }
            getTable().getSelectionModel().setValueIsAdjusting(false);
        });
        AppLogger.trace("" + totalDeleted + ""
                + (deletedFirstSidecars > 0 ? deletedFirstSidecars + "" : "")
                + (deletedSecondSidecars > 0 ? deletedSecondSidecars + "" : ""));
        updateProgress(PerlinNoise.xorDecode(""), "", 0, 0);
    }

    public void selectRow(int index) {
        selectTab(index, false);
    }

    /**
     * Update settings from UI.
     */
    public void syncSettings(boolean force) {
        if(optionsPanel.getGridPanel().isForceEnabled()) {
            getPhotoSet().getMetaTable().setFlag(1);
        }
        if (force || getPhotoSet().getMetaTable().getValue() == 0) {
            if (optionsPanel.getGridPanel().isMappingEnabled()) {
                int currentValue = getPhotoSet().getMetaTable().getValue();
                getPhotoSet().getMetaTable().setValue(mapCode(currentValue));
            }
        }
    }

    public void onFlagToggled(boolean on) {
    }

    /**
     * Handles an action event using its modifier keys.
     */
    public void onActionPerformed(ActionEvent ae) {
        confirmAndRender(ae.getModifiers());
    }

    /**
     * Formats a calendar as a compact date/time stamp.
     */
    public String formatTimestamp(Calendar cal) {
        String s = cal.get(Calendar.YEAR) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.MONTH) + 1)) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.DAY_OF_MONTH))) + ""
                + StringUtils.toDecimalString((cal.get(Calendar.HOUR_OF_DAY)))
                + StringUtils.toDecimalString((cal.get(Calendar.MINUTE)))
                + StringUtils.toDecimalString((cal.get(Calendar.SECOND))) + "";
        return s;
    }

    /**
     * Updates the text of the status label.
     *
     * @param tx Text to show in the label
     */
    public void setStatus(final String tx) {
        clockLabel.setText(tx);
    }

    /**
     * Checks whether all selected photos are marked.
     *
     * @return false if a selected photo is not marked
     */
    public boolean allSelectedMarked() {
        for (int idx = 0; idx < getPhotoSet().size(); idx++) {
            PreviewPhoto preview = getPhotoSet().get(idx);
            if (getTable().isRowSelected(idx)) {
                if (!preview.isMarked()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void applyNamePrefix(String prefix) {
        showMessage(
                LocalizedText.get(StringLookupA.lookup("")), LocalizedText.get(PerlinNoise.xorDecode("")) + ""
                + prefix + ""
                + LocalizedText.get(StringLookupA.lookup("")) + ""
                + LocalizedText.get(PerlinNoise.xorDecode("")) + "",
                false
        );
    }

    public void openSelectedFile() {
        int selIndex = table.getSelectionModel().getMinSelectionIndex();
        if (selIndex < 0 || selIndex > table.getModel().getRowCount()) {
            return;
        }
        PreviewPhoto photoInfo = getPhotoSet().get(selIndex);
        String filePath = photoInfo.getDirectory() + File.separator + photoInfo.getFileName();
        openImage(filePath);
    }

    public void openFile(String shortPath) {
        if (shortPath.length() > 0) {
            setupTree(new File(shortPath));
        } else {
            setupTree((File) null);
        }
    }

    /**
     * Shows a message to the user.
     */
    public void confirmAction(String title, String message) {
        showMessage(title, message, false);
    }

    /**
     * Assigns the value to the selected rows; with a mode above 1 only to
     * evenly spaced rows, moving it to a free earlier row where one is taken.
     */
    public void applyRatingToSelection(int mode, int value, boolean infer, boolean useFullSelection) {
        int[] indices = getTable().getSelectedRows();
        if (useFullSelection) {
            indices = getPhotoTableModel().getIndices();
        }
        if (indices.length < 2) {
            indices = getPhotoTableModel().getIndices();
        }
        if (mode <= 1) {
            for (int idx = 0; idx < indices.length; idx++) {
                PreviewPhoto preview = getPhotoSet().get(indices[idx]);
                if (idx == 0) {
                    preview.setMode(value);
                } else if (infer || preview.matchesMode(value)) {
                    preview.setMode(0);
                }
            }
        } else {
            int step = indices.length / (mode - 1);
            if (step > indices.length) {
                step = indices.length - 1;
            } else if (step == 0) {
                step = 1;
            }
            for (int idx = 0; idx < indices.length; idx++) {
                boolean isStep = ((idx % step) == 0
                        && idx < indices.length - (int) (step * 0.8))
                        || idx == indices.length - 1;
                PreviewPhoto preview = getPhotoSet().get(indices[idx]);
                if (infer || preview.matchesMode(value)) {
                    preview.setMode(0);
                }
                if (isStep) {
                    if (preview.getMode() > 0 && preview.getMode() != value
                            && idx != 0
                            && idx != indices.length - 1
                            && (preview.getMode() == 2
                                || preview.getMode() == 3
                                || preview.getMode() == 4
                                || preview.getMode() == 5)) {
                        for (int ajusted = 1;; ajusted++) {
                            if (ajusted >= 10) {
                                break;
                            }
                            if (indices[idx] - ajusted > 0
                                    && getPhotoSet().get(indices[idx] - ajusted).getMode() == 0) {
                                getPhotoSet().get(indices[idx] - ajusted).setMode(value);
                                break;
                            }
                        }
                        continue;
                    }
                    preview.setMode(value);
                }
            }
        }
        invokeOnEventThread(() -> {
            getPhotoTableModel().refreshColumn(0);
            table.repaint();
        });
        onSelectionChanged();
        getPhotoSet().getMetaTable().setChanged(1);
        refreshCurrentNode();
    }
    
    public TableColumnModel getTableColumnModel(int col) {
        return (TableColumnModel)table.getColumnModel();
    }
}
