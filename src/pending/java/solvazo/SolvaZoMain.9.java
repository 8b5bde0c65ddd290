package solvazo;

import com.drew.imaging.ImageProcessingException;
import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.SidecarFileFilter;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.BackgroundTask;
import unnamed.CheckBoxCellRenderer;
import unnamed.ControlPanel;
import unnamed.EncodedString;
import unnamed.FileUtils;
import unnamed.LicenseManager2;
import unnamed.OptionDialogs;
import unnamed.ParameterTable;
import unnamed.ResourceLocator;
import unnamed.RowStore;
import unnamed.StringCodec;
import unnamed.TaskPool;

public class SolvaZoMain implements ResourceLocator {

    public static LicenseManager2 cacheManager;
    public static String edition;
    private static Version appVersion;
    private static long startTime;
    private boolean dirty = false;
    public static CopyOnWriteArrayList<File> pendingFiles;
    private static BufferedImage logoImage;
    private static String folderPath;
    public static boolean cancelled;
    public static File currentFile;
    private static SolvaZoMain instance;
    public static MainWindow mainWindow;
    public static String buildLabel;
    public static BackupManager handler;
    public static Color highlightColor;
    public static int activeIndex;

    public void loadFolder() {
        mainWindow.selectedPhoto = null;
        mainWindow.previewImage = null;
        mainWindow.setEditingEnabled(false);
        mainWindow.setLoading(true);
        mainWindow.clearTable();
        mainWindow.resetPreview();
        ControlPanel panel = (ControlPanel) mainWindow.panels.get(StringCodec.decode(""));
        panel.refresh();
        String selectedPath = mainWindow.getFolderPath();
        folderPath = selectedPath;
        if (isIgnoredFolder(selectedPath)) {
            AppLogger.trace("" + selectedPath);
            return;
        }
        AppLogger.log(PixelizeOp.j(""));
        AppLogger.log("" + selectedPath);
        AppLogger.log(StringCodec.decode(""));
        resetState();
        File workDir = new File(folderPath + File.separator + "");
        File probe = new File(workDir.getPath() + File.separator + "");
        // make sure the folder is writable by creating and removing a probe file
        try {
            if (!workDir.exists()) {
                AppLogger.trace(PixelizeOp.j(""));
                if (!workDir.mkdir()) {
                    throw new IOException(StringCodec.decode(""));
                }
            }
            AppLogger.trace(PixelizeOp.j(""));
            if (!probe.createNewFile()) {
                throw new IOException(StringCodec.decode(""));
            }
        } catch (IOException ex) {
            mainWindow.showError(Messages.get(PixelizeOp.j("")),
                    Messages.get(StringCodec.decode("")) + "" + folderPath + "", true);
            return;
        } finally {
            if (probe.exists()) {
                probe.delete();
            }
        }
        File cacheDir = new File(workDir.getPath() + File.separator + "");
        FileUtils.clearFolder(cacheDir);
        File folder = new File(selectedPath);
        FileFilter filter = new SidecarFileFilter();
        File[] files = folder.listFiles(filter);
        AppLogger.debug("" + files.length);
        if (files != null && files.length > 0 && folder.getName().startsWith(PixelizeOp.j(""))
                && files[0].getName().startsWith(StringCodec.decode(""))) {
            int answer = -1;
            answer = OptionDialogs.showOptionDialog(mainWindow, "" + Messages.get(PixelizeOp.j("")) + "",
                    Messages.get(StringCodec.decode("")), 0, 2, null, new String[]{Messages.get("YES"), Messages.get("")},
                    Messages.get("YES"));
            if (answer != 0) {
                return;
            }
        }
        // unlicensed installations are limited in the number of files
        if (files != null && files.length
                > Integer.parseInt(new EncodedString(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())
                && !cacheManager.isLicensed()) {
            mainWindow.showMessage(Messages.get(new EncodedString(new long[]{}).toString()), null, false);
            return;
        }
        TaskPool pool = new TaskPool(PixelizeOp.j(""));
        if (files != null && files.length > 0) {
            dirty = true;
            startTime = System.currentTimeMillis();
            mainWindow.setProgress(StringCodec.decode(""), Messages.get(PixelizeOp.j("")), 0, files.length - 1);
            try {
                try {
                    if (files.length > 0) {
                        File first = files[0];
                        if (first != null) {
                            int maskVersion = mainWindow.getPhotos().readMaskVersion(first);
                            if (maskVersion > 0) {
                                AppLogger.trace("" + maskVersion + "");
                            }
                            if (maskVersion != -1 && LRTSettings.getInstance().defaultMaskVersion > maskVersion) {
                                AppLogger.log("" + maskVersion + "");
                                handler.backupFolder(folder);
                            }
                        }
                    }
                    pendingFiles.clear();
                    for (int i = 0; i < files.length; i++) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                        File file = files[i];
                        if (file.isFile()) {
                            if (mainWindow.getTableModel().getRowCount() == 0) {
                                loadFirstPhoto(file);
                                initColumns();
                                MainWindow.invokeLater(() -> {
                                    mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
                                    mainWindow.selectRow(0);
                                });
                            } else {
                                BackgroundTask task = new PhotoLoadTask(this, StringCodec.decode(""),
                                        PixelizeOp.j(""), true,
                                        file, files);
                                pool.submit(task, i);
                            }
                        }
                    }
                    pool.awaitCompletion(true);
                    MainWindow.invokeAndWait(() -> mainWindow.getTableModel().fireTableDataChanged());
                    if (pendingFiles.size() > 0) {
                        AppLogger.trace("" + pendingFiles.size() + "");
                        String fileList = StringCodec.decode("");
                        int count = 0;
                        for (File pending : pendingFiles) {
                            if (count < 10) {
                                fileList = fileList + pending.getName() + "";
                            } else if (count == 10) {
                                fileList = fileList + "";
                            }
                            count++;
                        }
                        fileList = fileList + "";
                        int answer = OptionDialogs.showOptionDialog(mainWindow,
                                Messages.get(PixelizeOp.j("")) + "" + fileList,
                                Messages.get(StringCodec.decode("")) + "" + pendingFiles.size() + "", 0, 2, null,
                                new String[]{Messages.get("YES"), Messages.get("")}, Messages.get("YES"));
                        if (answer == 0) {
                            File targetDir = new File(mainWindow.getFolderPath() + "");
                            if (targetDir.mkdir()) {
                                for (File pending : pendingFiles) {
                                    File target = new File(targetDir.getPath() + File.separator + pending.getName());
                                    FileUtils.copyFile(pending, target);
                                }
                                mainWindow.reloadFolder();
                            } else {
                                AppLogger.warn("" + targetDir.getPath());
                                mainWindow.showWarning(Messages.get(PixelizeOp.j("")),
                                        Messages.get("" + targetDir.getPath()));
                            }
                        }
                    }
                    AppLogger.trace(mainWindow.getPhotos().getTypeName().toUpperCase() + "" + mainWindow.getPhotos().size()
                            + "");
                } catch (InterruptedException ex) {
                    AppLogger.trace(PixelizeOp.j(""));
                }
            } catch (Throwable t) {
                AppLogger.trace("" + (System.currentTimeMillis() - startTime) / 1000L + "");
                startTime = 0L;
                dirty = false;
                mainWindow.setProgress(PixelizeOp.j(""), "", 0, 0);
                throw t;
            }
            AppLogger.trace("" + (System.currentTimeMillis() - startTime) / 1000L + "");
            startTime = 0L;
            dirty = false;
            mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
            mainWindow.refreshColumns();
            try {
                if (mainWindow.getPhotos().size() > 1) {
                    if (mainWindow.isSortByDate()) {
                        mainWindow.getPhotos().sortByDate();
                    } else {
                        mainWindow.getPhotos().sortByName();
                    }
                }
            } catch (Exception ex) {
                AppLogger.error(StringCodec.decode(""), ex);
            }
            updateSequence(mainWindow.getPhotos());
            MainWindow.invokeAndWait(() -> {
                mainWindow.getFrameSlider().setMaximum(mainWindow.getPhotos().size() - 1);
                mainWindow.getFrameSlider().setValue(0);
                mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
            });
        } else {
            MainWindow.invokeLater(() -> mainWindow.getFrameSlider().setMaximum(0));
        }
        int backupCount = handler.getBackupCount();
        MainWindow.invokeLater(() -> {
            mainWindow.getPreviewPanel().repaint();
            mainWindow.setBackupCount(backupCount);
            mainWindow.updateToolbar();
        });
        updateTitle();
        if (mainWindow.getPhotos().size() > 0) {
            loadPreviews();
        }
        if (files != null) {
            updateDisplayState();
            if (mainWindow.getPhotos().getWorkflow().getMode() == 1 && !mainWindow.getPhotos().isReadOnly()) {
                mainWindow.setEditingEnabled(true);
            }
        }
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        final String x = new EncodedString(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
        InputStream result = getClass().getResourceAsStream(x);
        if (result == null) {
            throw new FileNotFoundException(x);
        }
        return result;
    }

    public void applyColumnValues(PhotoList photos, RowStore list, int column) {
        if (photos.size() < 2) {
            return;
        }
        PreviewPhoto first = photos.get(0);
        PreviewPhoto last = photos.get(photos.size() - 1);

        for (int col = PhotoTableModel.editableFromColumn; col < first.getValues().length; col++) {

            if (Thread.currentThread().isInterrupted()) {
                mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
                return;
            }

            if (column != -1 && col != column) {
                continue;
            }
            if (PreviewPhoto.columnName(col).equals(PixelizeOp.j("")) || PreviewPhoto.columnName(col).equals(StringCodec.decode(""))
                    || PreviewPhoto.columnName(col).equals(PixelizeOp.j("")) || PreviewPhoto.columnName(col).equals(StringCodec.decode(""))) {
                continue;
            }
            if (first.getValue(col) == null || last.getValue(col) == null) {
                continue;
            }
            final CheckBoxCellRenderer itemColumnHeaderBoxRenderer = (CheckBoxCellRenderer) mainWindow.getColumn(col + PhotoTableModel.extraColumnOffset).getHeaderRenderer();

            if (itemColumnHeaderBoxRenderer.isChecked() && !photos.isColumnLocked(col) && !photos.isColumnFixed(col)) {
                int refcol;
                int mastersCount = mainWindow.getPhotos().countWithFlag(5);
                if (PreviewPhoto.columnName(col).startsWith(PixelizeOp.j(""))
                        && mastersCount > 0) {
                    refcol = 5;
                } else if (PreviewPhoto.columnName(col).equals(StringCodec.decode(""))) {
                    refcol = 0;
                } else {
                    refcol = 4;
                }

                int first_enabled = -1;
                int count_enabled = 0;
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).hasFlag(refcol)) {
                        count_enabled++;
                        first_enabled = i;
                    }
                }

                if (count_enabled == 1 && photos.size() == mainWindow.getPhotos().size()) {
                    for (int i = 0; i < photos.size(); i++) {
                        photos.get(i).setValue(col, photos.get(first_enabled).getValue(col));
                    }
                } else {

                    computeColumnValues(photos, list, col);
                }
                final int N = col;

                MainWindow.invokeLater(() -> {
                    mainWindow.getTableModel().fireColumnUpdated(N + PhotoTableModel.extraColumnOffset);
                    mainWindow.getPreviewPanel().repaint();
                });
            }
        }

        if (column == -1) {
            AppLogger.trace(PixelizeOp.j(""));
            alignPhotos(list, photos);
        }
        MainWindow.invokeLater(() -> mainWindow.getPreviewPanel().repaint());
        mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
    }

    public void fillMissingValues() {
        AppLogger.trace(StringCodec.decode(""));
        PhotoList photos = mainWindow.getPhotos();
        for (int col = PhotoTableModel.editableFromColumn; col < photos.get(0).getColumnCount(); col++) {
            mainWindow.setProgress(PixelizeOp.j(""), Messages.get(StringCodec.decode("")), col - PhotoTableModel.editableFromColumn, photos.get(0).getColumnCount() - PhotoTableModel.editableFromColumn);
            if (col == PreviewPhoto.nameColumn
                    || col == PreviewPhoto.dateColumn
                    || col == PreviewPhoto.timeColumn
                    || col == PreviewPhoto.keyframeColumn
                    || col == PreviewPhoto.sequenceColumn) {
                continue;
            }
            // carry the last known value forward, then backward, to fill the gaps
            Object last = null;
            boolean dirty = false;
            for (int ix = 0; ix < photos.size(); ix++) {
                Object f = photos.get(ix).getValue(col);
                if (f == null && last != null) {
                    dirty = true;
                    photos.get(ix).setValue(col, last);
                } else if (f != null) {
                    last = f;
                }
            }

            last = null;
            for (int ix = photos.size() - 1; ix >= 0; ix--) {
                Object f = photos.get(ix).getValue(col);
                if (f == null && last != null) {
                    dirty = true;
                    photos.get(ix).setValue(col, last);
                } else if (f != null) {
                    last = f;
                }
            }
            if (dirty) {
                final int c = col;
                MainWindow.invokeLater(() -> {
                    mainWindow.getTableModel().fireColumnUpdated(c);
                    mainWindow.repaintTable();
                });

            }
        }
        mainWindow.setProgress(PixelizeOp.j(""), Messages.get(StringCodec.decode("")), 0, 0);
        String ext = FileUtils.getFileExtension(mainWindow.getPhotos().get(0).getFile());
        if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0) {
            int dirty = 0;
            String ftype = PixelizeOp.j("");
            if (ext.equalsIgnoreCase(StringCodec.decode(""))) {
                boolean ok = true;
                try {
                    ok = mainWindow.supportsDng(mainWindow.getPhotos().get(0));
                } catch (ImageProcessingException | IOException ex) {
                    AppLogger.error(PixelizeOp.j(""), ex);
                }
                AppLogger.trace("" + (ok ? StringCodec.decode("") : PixelizeOp.j("")) + "");
                ftype = ok ? StringCodec.decode("") : PixelizeOp.j("");
            } else if (ext.equalsIgnoreCase(StringCodec.decode(""))
                    || ext.equalsIgnoreCase(PixelizeOp.j(""))
                    || ext.equalsIgnoreCase(StringCodec.decode(""))
                    || ext.equalsIgnoreCase(PixelizeOp.j(""))
                    || ext.equalsIgnoreCase(StringCodec.decode(""))) {
                ftype = PixelizeOp.j("");
            }
            for (PreviewPhoto f : mainWindow.getPhotos()) {
                if (!f.getOutputFormat().equals(ftype)) {
                    f.setOutputFormat(ftype);
                    f.markModified();
                    dirty++;
                }
            }
            if (dirty > 0) {
                AppLogger.log("" + dirty + "" + (dirty > 1 ? "" : "") + "" + ftype + "");
            }
        }
    }

    public void setVersion(Version ver) {
        appVersion = ver;
    }

    public static Vector getHeaders() {
        Vector vect = new Vector<>();

        for (int i = 0; i < ParameterTable.getInstance().count(); i++) {
            vect.add(ParameterTable.getInstance().getKey(i));
        }
        return vect;

    }

    public void computeColumnValues(PhotoList photos, RowStore r, int col) {
        Vector computedValues = null;
        Vector data = new Vector<>();
        for (int ix = 0; ix < photos.size(); ix++) {
            data.add(photos.get(ix).getValue(col));
        }
        String unit = ParameterTable.getInstance().getUnit(col);
        mainWindow.getTableModel().getColumnClass(col);
        if (r != null && (unit.equals("")
                || unit.equals(PixelizeOp.j("")))) {

            r.add(data);

            computedValues = r.interpolate(data, unit);
        } else if (unit.equals("")) {
            formatColumns(photos, col, r, data);
        } else if (unit.equals(StringCodec.decode(""))) {
            String first = null;
            for (int ix = 0; ix < photos.size(); ix++) {
                String value = (String) photos.get(ix).getValue(col);
                if (value != null && !value.equals("")) {
                    first = value;
                    break;
                }
            }
            if (first != null) {
                computedValues = new Vector<>();
                for (int ix = 0; ix < photos.size(); ix++) {
                    computedValues.add(first);
                }
            }
        } else {
            AppLogger.warn("" + PreviewPhoto.columnName(col) + "" + unit);

        }
        if (computedValues != null && !computedValues.isEmpty()) {
            for (int i = 0; i < computedValues.size(); i++) {
                photos.get(i).setValue(col, computedValues.elementAt(i));
            }
        }
    }

    public void updateDisplayState() {
        if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() != 0) {
            if (mainWindow.getPhotos().getWorkflow().getStage() <= 1) {
                if (mainWindow.getPhotos().countGroups(4) > 1) {
                    mainWindow.getPhotos().getWorkflow().setKeyframesState(1);
                }
                if (mainWindow.getPhotos().hasOffsets()
                        && mainWindow.getPhotos().get(0).getOffset() != null
                        && mainWindow.getPhotos().get(0).getOffset().doubleValue() != 0.0) {
                    mainWindow.getPhotos().getWorkflow().setOffsetState(1);
                }

                if (mainWindow.getPhotos().size() > 1
                        && mainWindow.getPhotos().get(0).hasMetadata()
                        && mainWindow.getPhotos().get(1).hasMetadata()
                        && !mainWindow.getPhotos().get(0).isEdited()
                        && !mainWindow.getPhotos().get(1).isEdited()) {
                    mainWindow.getPhotos().getWorkflow().setMetadataState(1);
                }
                if (mainWindow.getPhotos().isHolyGrail()) {
                    mainWindow.getPhotos().getWorkflow().setHolyGrailState(1);
                } else {
                    mainWindow.getPhotos().getWorkflow().setHolyGrailState(0);
                }
                if (mainWindow.getPhotos().needsDeflicker() && mainWindow.getPhotos().getWorkflow().getDeflickerState() < 1) {
                    mainWindow.getPhotos().getWorkflow().setDeflickerState(1);
                }
                mainWindow.getPhotos().getWorkflow().setLoadedState(1);
                prepareOutputDir();
            } else {
                mainWindow.getPhotos().getWorkflow().setLoadedState(1);
            }
            mainWindow.updateWorkflowButtons();
        }
    }

    public static boolean isMacOs() {
        String OS = System.getProperty(StringCodec.decode("")).toLowerCase();
        return (OS.indexOf("mac") >= 0);
    }
}
