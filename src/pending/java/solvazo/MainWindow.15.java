package solvazo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import solvazo.photo.LowerCaseSuffixFilter;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.BackgroundTask;
import unnamed.ControlPanel;
import unnamed.DisplayOptionsPanel;
import unnamed.ExifTool;
import unnamed.FlatToggleButton;
import unnamed.FolderNode;
import unnamed.ImageByteAccessor;
import unnamed.ImageExporter;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.IntervalConverter;
import unnamed.NamedValue4;
import unnamed.NumberInputPanel;
import unnamed.OptionDialogs;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.SequenceProperties;
import unnamed.SharedContext;
import unnamed.StringLookupA;
import unnamed.StyledFileChooser;
import unnamed.TreeFileChooserUI;
import unnamed.WhiteBalancePanel;
import unnamed.FileUtils;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener {

    public static MainWindow instance = null;
    public BackgroundTask<String, Void> currentTask;
    public SolvaZoMain mainApp;
    public final ResourceBundle bundle;
    private final ImageExporter actions;
    public static SharedContext taskQueue;
    public static SharedContext globalQueue;
    FlatToggleButton autoSelect;
    private static final Hashtable<String, NamedValue4> handlers = new Hashtable<>();
    final ImageSequence controller;
    private WhiteBalancePanel playback;
    PopupAwareTable table;
    private int counter;
    StyledFileChooser fileTree;
    JLabel statusLabel;
    JLabel hintLabel2;
    public static int currentFrame;
    public DisplayOptionsPanel optionsPanel;
    public static final int BATCH_SIZE = 50;
    String currentFolder;
    public static final double DEFAULT_SCALE = 4.0;
    static ImportDialog config2;
    private PlainButton config;
    public String lastPath;
    JLabel infoLabel2;
    private boolean active;
    private int anchorRow;
    JComboBox comboBox;

    public void startTask(int a) {
        currentTask = new SelectRowTask(this, PerlinNoise.decode(""), 
                LocalizedText.localize(StringLookupA.lookup("")), false, a);

        taskQueue.submit(currentTask);
    }

    public void fillFrameRange(int a) {
        int a1 = a - PhotoTableModel.extraColumnOffset;
        int a2 = a1;
        int a3 = a1;

        if (a1 >= PreviewPhoto.frameWindowStart && a1 <= PreviewPhoto.frameWindowStart + 5) {
            a2 = PreviewPhoto.frameWindowStart;
            a3 = PreviewPhoto.frameWindowStart + 5;
        }

        for (a1 = a2; a1 <= a3; a1++) {
            if (!getPhotoSet().isAllSameValue(a1)) {
                Object a4 = getPhotoSet().get(0).getValue(a1);

                for (int a5 = 0; a5 < getPhotoSet().size(); a5++) {
                    reportProgress(PerlinNoise.decode(""), 
                            LocalizedText.localize(StringLookupA.lookup("")), a5, getPhotoSet().size() - 1);

                    getPhotoSet().get(a5).setEditValue(a1, a4);
                }

                final int a5 = a1;

                invokeOnEventThread(() -> {
                    ((PhotoTableModel) table.getModel()).refreshColumn(a5 + PhotoTableModel.extraColumnOffset);
                    ((PhotoTableModel) table.getModel()).refreshColumn(1);
                    getCollection().repaint();
                });
            }
        }

        reportProgress(PerlinNoise.decode(""), "", 0, 0);
        onSelectionChanged();
        refreshTable();
    }

    public void resetView() {
        ((ControlPanel) optionsPanel.get(StringLookupA.lookup(""))).restoreSavedValues();
        applyTemplateDefaults();
    }

    private static void updateProgressBar(JComponent a, int a1, JProgressBar a2, String a3, int a4, String a5, String a6, JButton a7) {
        a.setVisible(a1 > 0);

        a2.setString(a3.substring(1, a3.length() - 1)
                + (a4 > LRTSettings.getInstance().numberOfThreads ? " " + a5 + " " + a6
                : ""));

        if (a1 != a2.getMaximum()) {
            a2.setMaximum(a1);
        }

        a2.setValue(a4);

        if (a7 != null) {
            a7.revalidate();
            a7.repaint();
        }

        a2.revalidate();
        a2.repaint();
    }

    public void selectNearestUsable(boolean a) {
        int a1 = table.getSelectionModel().getLeadSelectionIndex();

        if (a1 > 0) {
            a1--;
        }

        for (int a2 = a1; a2 >= 0; a2--) {
            if (getPhotoSet().get(a2).isEditing() || a2 == 0) {
                table.getSelectionModel().setSelectionInterval(a
                        ? anchorRow : a2, a2);
                scrollToRow(a2);
                break;
            }
        }
    }

    /**
     * Get the folder of the current sequence.
     *
     * @return the current folder
     */
    public String getCurrentFolder() {
        return currentFolder;
    }

    public void showPreviewWindow() {
        if (config2 == null) {
            resetCursor2();
        }

        invokeOnEventThread(() -> {
            config2.setupLayout();
            config2.setVisible(true);
            config2.repaint();
        });
    }

    public JTable getTable() {
        return table;
    }

    public void promptAndApplyValue() {
        final JDialog a = new JDialog(this, LocalizedText.localize(PerlinNoise.decode("")), true);
        ((JPanel) a.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        final NumberInputPanel a1 = new NumberInputPanel(a);
        a.getContentPane().setLayout(new BorderLayout());
        a.getContentPane().add(a1, StringLookupA.lookup(""));
        a.setMinimumSize(new Dimension(400, 170));
        a.setResizable(false);
        a.setMaximumSize(new Dimension(400, 170));
        a.setLocationRelativeTo(this);
        a.pack();
        a.setVisible(true);
        a.repaint();

        final Double a2 = a1.parseValue();
        final int a3 = a1.getResult();

        int[] a4;

        if (table.getSelectedRowCount() <= 1) {
            a4 = ((PhotoTableModel) table.getModel()).getIndices();
        } else {
            a4 = table.getSelectedRows();
        }

        if (a3 > -1 && a2 != null && a4.length > 0) {
            final int a5 = currentFrame - PhotoTableModel.extraColumnOffset;

            for (int a6 = 0; a6 < a4.length; a6++) {
                final PreviewPhoto a7 = getPhotoSet().get(a4[a6]);

                if (a7 != null && a7.getValue(a5) != null) {
                    a7.setEditValue(a5, a3, a2);
                }
            }

            getPhotoTableModel().refreshColumn(a5 + PhotoTableModel.extraColumnOffset);
            getPhotoTableModel().refreshColumn(1);
            onSelectionChanged();
        }
    }

    public static void invertSelection(JTable a) {
        final ListSelectionModel a1 = a.getSelectionModel();
        final int[] a2 = a.getSelectedRows();
        a1.setValueIsAdjusting(true);
        a1.setSelectionInterval(0, a.getRowCount() - 1);

        for (final int a3 : a2) {
            a1.removeSelectionInterval(a3, a3);
        }

        a1.setValueIsAdjusting(false);
    }

    public void resetSelectedFrames() {
        int[] a = table.getSelectedRows();

        if (a.length < 2) {
            a = getPhotoTableModel().getIndices(); // fewer than two rows selected: use all rows
        }

        for (int a1 = 0; a1 < a.length; a1++) {
            final PreviewPhoto a2 = getPhotoSet().get(a[a1]);

            if (a2.hasFlag(4)) {
                a2.setMode(0);
            }
        }

        invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(0));
        onSelectionChanged();
    }

    public static void runOnEventThread(Runnable a) {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                a.run();
            } else {
                try {
                    SwingUtilities.invokeAndWait(a);
                } catch (InterruptedException a1) {
                    AppLogger.debug(StringLookupA.lookup(""));
                }
            }
        } catch (Throwable a1) {
            AppLogger.error(PerlinNoise.decode(""), a1);
        }
    }

    public void selectFolder(File a) {
        invokeOnEventThread(() -> {
            AppLogger.trace(StringLookupA.lookup(""));
            fileTree.refreshSelection(a);
        });
    }

    public WhiteBalancePanel getSettingsStore() {
        return playback;
    }

    public void refreshCurrentNode() {
        final File a = new File(getCurrentFolder());
        final DefaultMutableTreeNode a1 = ((TreeFileChooserUI) getFileTree().getUI()).findNode(a);

        if (a1 instanceof FolderNode) {
            final FolderNode a2 = (FolderNode) a1;

            if (!a2.getFile().getPath().equals(getCurrentFolder())) {
                return;
            }

            a2.setMetadataState(1);
            a2.setMetadata(new SequenceProperties(getPhotoSet().getMetaTable()));
            setPreviewSelected(getPhotoSet().getMetaTable().resetLValues() != 0
                    ? true : false);
        }
    }

    public void setPhotoSelected(PhotoList a, boolean a1) {
        getMetadataValue(a, -1, a1);
    }

    /**
     * Computes a value from the recorded settings of two photos.
     *
     * @param a1 the first photo
     * @param a2 the second photo
     * @return the computed value
     */
    public double frameDistance(PreviewPhoto a1, PreviewPhoto a2) {
        double a = a1.getExposure();
        a = calculateExposureValue(a 
                , IntervalConverter.parseRatio(a1.getVersion())
                , IntervalConverter.parseRatio(a2.getVersion())
                , (int) IntervalConverter.parseRatio(a1.getSecondaryValue())
                , (int) IntervalConverter.parseRatio(a2.getSecondaryValue())
                , IntervalConverter.parseSixthToneRatio(a1.getAperture()), 
                IntervalConverter.parseSixthToneRatio(a2.getAperture()));
        return a;
    }

    /**
     * Computes the interval between each image and the previous frame and
     * stores it as the note of the image.
     */
    public void computeFrameIntervals() {
        AppLogger.debug(StringLookupA.lookup(""));

        final int a = getPhotoSet().size();

        if (a == 0) {
            return;
        }

        String a1 = null;

        // time difference between the current and the following image
        String a2 = null;

        if (a > 1) {
            for (int a3 = 0; a3 < a - 1; a3++) {
                try {
                    final Date a4 = ExifTool.parseDate(getPhotoSet().get(a3 + 1).getCaptureTime());
                    final Date a5 = ExifTool.parseDate(getPhotoSet().get(a3).getCaptureTime());

                    // check whether we can calculate the following interval
                    if (a3 + 2 < getPhotoSet().size()) {
                        final Date a6 = ExifTool.parseDate(getPhotoSet().get(a3 + 2).getCaptureTime());
                        a2 = "" + (a6.getTime() - a4.getTime());
                    }

                    a1 = "" + (a4.getTime() - a5.getTime());
                } catch (ParseException a4) {
                    if (a3 == 0) {
                        a1 = PerlinNoise.decode("");
                    }
                }

                if (a3 > 0) {
                    String a4 = getPhotoSet().get(a3).getNote();

                    // strip the prefix
                    if (a4 != null && a4.startsWith(StringLookupA.lookup(""))) {
                        a4 = a4.substring(3);
                    }

                    long a5 = 0;
                    long a6 = 0;
                    long a7 = 0;

                    try {
                        a5 = Long.parseLong(a1);
                    } catch (NumberFormatException a8) {
                        a1 = PerlinNoise.decode("");
                    }

                    try {
                        a6 = Long.parseLong(a4);
                    } catch (NumberFormatException a8) {
                        a4 = StringLookupA.lookup("");
                    }

                    try {
                        a7 = Long.parseLong(a2);
                    } catch (NumberFormatException a8) {
                        a2 = PerlinNoise.decode("");
                    }

                    // two seconds tolerance to the previous or following interval
                    if (Math.abs(a5 - a6) > 2000L || Math.abs(a7 - a5) > 2000L) {
                        a1 = "" + a1;
                    }
                }

                getPhotoSet().get(a3 + 1).setNote(a1);

                final int a4 = a3;
                invokeOnEventThread(() -> getPhotoTableModel().fireTableCellUpdated(a4 + 1, 5));
            }

            getPhotoSet().get(0).setNote(StringLookupA.lookup(""));
        }

        invokeOnEventThread(() -> getPhotoTableModel().refreshColumn(5));
    }

    @Override
    public void componentShown(ComponentEvent a) {

    }

    private static void updateProgress(SharedContext a, Hashtable<String, NamedValue4> a1, JComponent a2, JProgressBar a3, JButton a4, String a5, String a6, int a7, int a8) {
        if (a2 == null) {
            return;
        }

        final long a9 = Calendar.getInstance().getTimeInMillis();
        long a10 = 0;
        NamedValue4 a11 = a1.get(a5);

        if (a11 == null) {
            a11 = new NamedValue4(a6, a9);
        } else {
            a10 = a9 - a11.getTimestamp();

            if (a10 > 0) {
                a11.getCache().record(new BigDecimal(a10));
            }

            a11.setTimestamp(a9);
            a11.setName(a6);
        }

        a1.put(a5, a11);
        final long a12 = (long) a11.getCache().average();
        final long a13 = a12 * (a8 - a7) / 1000;
        String a14 = "";

        if (a12 > 0 && a13 >= 0 && a8 > 0) {
            a14 = formatTimecode(a13);
        }

        if (a8 == 0) {
            a1.remove(a5);
        }

        setTaskbarProgress(a7, a8);
        final String a15 = Arrays.toString(a1.values().toArray());
        String a16 = "";

        if (a != null) {
            a16 = a.getCount() > 0 ? "" + a.getCount() + "" : "";
        }

        final String a17 = a16;
        final String a18 = a14;

        invokeOnEventThread(() -> updateProgressBar(a2, a8, a3, a15, a7, a18, a17, a4));
    }

    public void deleteFolderContents(File a1) {
        final File[] a = a1.listFiles(LowerCaseSuffixFilter.getInstance());
        int a2 = OptionDialogs.showOptionDialogForResult(this, LocalizedText.localize(StringLookupA.lookup("")) + "" + a1.getPath(), 
                LocalizedText.localize(PerlinNoise.decode("")), 0, 3, null, 
                new String[]{LocalizedText.localize("YES"), LocalizedText.localize("")}, LocalizedText.localize(""));

        if (a2 != 0) {
            return;
        }

        reportProgress(StringLookupA.lookup(""), 
                LocalizedText.localize(PerlinNoise.decode("")), 1, a.length);

        final File a3 = new File(a1.getPath() + File.separator + "");

        if (!a3.exists()) {
            return;
        }

        if (!FileUtils.deleteContents(a3)) {
            showWarning(LocalizedText.localize(StringLookupA.lookup("")), 
                    LocalizedText.localize(PerlinNoise.decode("")));
        }

        for (a2 = 0; a2 < a.length; a2++) {
            reportProgress(StringLookupA.lookup(""), 
                    LocalizedText.localize(PerlinNoise.decode("")), a2, a.length);
            a[a2].delete();
        }

        reportProgress(StringLookupA.lookup(""), "", 0, 0);

        boolean a4 = false;

        if (mainApp.getProjectName() != null) {
            a4 = mainApp.getProjectName().equals(a1.getPath());
        }

        addFileNode(a1);

        // the folder of the open project was cleared
        if (a4) {
            startNewJob();
        }
    }

    public void resetCursor() {
        invokeOnEventThread(() -> setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)));
    }


    /**
     * Checks the update channels for a newer version and offers to install it.
     *
     * @return the version information
     */
    public Version checkForUpdates() {
        SolvaZoMain.cancelled = true;
        final Version a = mainApp.checkForNewVersion();
        final String a1 = bundle.getString(PerlinNoise.decode(""));

        int a2 = 0;

        if (LRTSettings.getInstance().betaVersionNotifications == 1) {
            if (a.getChannel(1).isAvailable() && a.getChannel(1).getBuild() > a.getChannel(0).getBuild()) {
                a2 = 1;
            } else {
                AppLogger.trace(StringLookupA.lookup(""));
            }
        } else if (SolvaZoMain.isTestBuild()) {
            AppLogger.trace(PerlinNoise.decode(""));
            LRTSettings.getInstance().betaVersionNotifications = 1;
            a2 = 1;
            addItem(LocalizedText.localize(StringLookupA.lookup("")), 
                    LocalizedText.localize(PerlinNoise.decode("")), true);
        }

        AppLogger.trace("" + a.getChannel(a2).getNumber() + "");

        SolvaZoMain.getInstance();
        final int a3 = SolvaZoMain.getBundleInt();
        final String a4 = a.getChannel(a2).getDate();
        final String a5 = a1.substring(a1.indexOf('(') + 1, a1.indexOf(')'));
        AppLogger.log("" + a1 + "" + a3);
        AppLogger.log("" + (a.getChannel(a2).getName().equals("") ? StringLookupA.lookup("") : a.getChannel(a2).getName() + "" 
                + a4 + "") + (a.getChannel(a2).getBuild() > 0 ? "" + a.getChannel(a2).getBuild() : ""));

        int a6 = 1;
        boolean a7 = false;

        // force the update when the newer beta release is more than ten days old
        if (a2 == 1 && !a4.equals("")) {
            final SimpleDateFormat a8 = new SimpleDateFormat(PerlinNoise.decode(""));

            try {
                final Date a9 = a8.parse(a5);
                final Date a10 = a8.parse(a4);

                if (a10.after(a9)) {
                    final Calendar a11 = Calendar.getInstance();
                    a11.setTime(a10);
                    a11.add(Calendar.DATE, 10);

                    if (new Date().after(a11.getTime())) {
                        showMessage(LocalizedText.localize(StringLookupA.lookup("")), 
                                LocalizedText.localize(PerlinNoise.decode("")), true);
                        a7 = true;
                    }
                }
            } catch (ParseException a9) {
                AppLogger.error(StringLookupA.lookup(""), 
                        a9);
            }
        }

        String a8 = SolvaZoMain.isPlatformMatch() ? a.getChannel(a2).getPath2() : a.getChannel(a2).getFileName();

        final boolean a9 = LRTSettings.getInstance()._debug_AlwaysShowNewVersionDialog;

        if (a9 || a7 || (a4 != null && !a4.equals(""))
                && a4.compareTo(a5) > 0 || (a3 > 0 && a.getChannel(a2).getBuild() > 0
                        && a3 < a.getChannel(a2).getBuild())) {
            boolean a10 = a7;
            String a11 = LocalizedText.localize(PerlinNoise.decode(""));

            // update message when auto download updates are activated
            if (LRTSettings.getInstance().autoDownloadUpdates) {
                a11 = LocalizedText.localize(StringLookupA.lookup("")) + "";
            }

            final String a12 = "" + a.getChannel(a2).getName() + " " 
                    + LocalizedText.localize(PerlinNoise.decode("")) + "" 
                    + LocalizedText.localize(StringLookupA.lookup("")) + "" 
                    + a.getChannel(a2).getSize() + "" 
                    + a.getChannel(a2).getCount() + "" 
                    + LocalizedText.localize(PerlinNoise.decode("")) + "" 
                    + a11 + "";

            if (!a7) {
                a6 = OptionDialogs.showOptionDialogForResult(this, a12,
                        LocalizedText.localize(StringLookupA.lookup("")), 0, 3, null
                        , new String[]{LocalizedText.localize("YES"), LocalizedText.localize("")},
                        LocalizedText.localize(""));
            }

            if (a6 == 0 || a7) {
                if (a9 || LRTSettings.getInstance().autoDownloadUpdates) {
                    try {
                        downloadFile(a8, a10);
                        SolvaZoMain.latestVersion = a.getChannel(a2).getName();
                    } catch (IOException a13) {
                        AppLogger.warn(PerlinNoise.decode(""));
                        submitAction(LocalizedText.localize(StringLookupA.lookup("")), 
                                LocalizedText.localize(PerlinNoise.decode("")) + "" 
                                + a13.getMessage() + "" + LocalizedText.localize(StringLookupA.lookup("")), true);
                    }
                } else {
                    openLink(a.getChannel(a2).getUrl());
                }
            }

            SolvaZoMain.cancelled = false;
        } else {
            SolvaZoMain.cancelled = false;
        }

        return a;
    }

    public Double averageHue(BufferedImage a) {
        final ImageByteAccessor a1 = new ImageByteAccessor(a);
        double a2 = 0;

        for (int a3 = 0; a3 < a.getWidth(); a3++) {
            for (int a4 = 0; a4 < a.getHeight(); a4++) {
                final int[] a5 = a1.getRgbArray(a3, a4);

                final float[] a6 = new float[3];
                Color.RGBtoHSB(
                        a5[0], a5[1], a5[2],
                        a6);

                a2 += a6[0];
            }
        }

        a2 /= a.getWidth() * a.getHeight();
        return a2;
    }

    public int mapCode(int a) {
        switch (a) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 8:
                return 7;
            default:
                return 1;
        }
    }

    public void selectFile(File a1, File a2) {
        setPreview(false);
        fileTree.setSelectedFile(a2);
        scanSelectedDirectory(false);
    }

    /**
     * @return the active state
     */
    public boolean isBusy() {
        return active;
    }

    /**
     * Removes the listeners from a child component that has been removed.
     */
    @Override
    public void componentRemoved(ContainerEvent a) {
        removeListeners(a.getChild());
    }

}
