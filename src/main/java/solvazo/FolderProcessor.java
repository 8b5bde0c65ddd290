/*
 * Runs batch jobs over folders of photo sequences. It asks whether to handle a folder's visible
 * subfolders or the folder itself, then submits export, conversion or deflicker tasks to the host
 * window's task pool. Folder properties loaded through the host supply saved deflicker settings
 * and a processed marker that lets already handled subfolders be skipped. processFolderFrames
 * fills this class's own TaskPool with one load task per image, waits for them, then writes XMP
 * sidecars. runDeflicker calls it first, builds and sorts the photo entries, runs the configured
 * number of deflicker passes on that same pool and shuts the pool down at the end, while
 * cleanupFolder converts each image in place through RawConverter.
 */
package solvazo;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.RawConverter;
import solvazo.photo.VisibleDirectoryFilter;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.CompositeImageMaker;
import unnamed.DeflickerController;
import unnamed.DeflickerPanel2;
import unnamed.DialogHelper;
import unnamed.FileUtils;
import unnamed.Histogram2;
import unnamed.ListProperties;
import com.adobe.internal.xmp.XMPMeta;
import unnamed.NumberFormatUtils;
import unnamed.OptionDialogs;
import com.adobe.internal.xmp.XMPException;
import unnamed.SequenceProperties;
import unnamed.TaskPool;
import unnamed.XmpSidecars;

public class FolderProcessor {
    /**
     * Main window used for dialogs, progress display, busy marking, folder properties and access
     * to the application; every method dereferences it, so it must be set through the constructor
     * before any call.
     */
    MainWindow host = null;

    /**
     * Pool shared by processFolderFrames and runDeflicker: per-image tasks are submitted here with
     * their index, and runDeflicker shuts it down in its finally block after its passes.
     */
    final TaskPool taskQueue = new TaskPool(
            CompositeImageMaker.decryptString(""));

    public FolderProcessor(MainWindow host) {
        this.host = host;
    }

    private String summarizeNames(File[] folders) {
        String names = CompositeImageMaker.decryptString("");

        for (int i = 0; i < folders.length; i++) {
            File folder = folders[i];
            if (i < 10) {
                names += "" + folder.getName() + "";
            }
        }
        // Only when more than ten folders exist does the text get the extra marker that the list
        // was cut short.
        if (folders.length > 10) {
            names += "";
        }
        names += "";
        return names;
    }

    /**
     * Public entry for exports: it always asks for the project-folder check by passing true as the
     * last argument.
     */
    public void queueFolder(final String type, final File folder, final boolean cleanup, final boolean resetExposure, final boolean resetColor) {
        queueFolderRecursive(type, folder, cleanup, resetExposure, resetColor, true);
    }

    /**
     * add job to the taskPool
     */
    private void queueFolderChecked(final String type, final File folder, final boolean cleanup, final boolean resetExposure, final boolean resetColor, final boolean checkIsProjectFolder) {
        // Refuses a folder whose path string equals the open project's name. It shows a message
        // and returns before the folder is marked busy, so nothing has to be undone.
        if (checkIsProjectFolder) {
            if (host.app.getProjectName() != null && host.app.getProjectName().equals(folder.getPath())) {
                OptionDialogs.showMessage(host, LocalizedText.translate(Histogram2.decodeLiteral("")), LocalizedText.translate(CompositeImageMaker.decryptString("")), 1);
                return;
            }
        }

        // The folder is flagged busy in the host before its export task is built and submitted.
        host.setFolderBusy(folder, true);

        folder.listFiles(MainWindow.imageFilter);
        String name = LocalizedText.translate(type);
        // The task title is the translated type followed by the folder name, and the raw type is
        // passed twice: once as the task type and once as the export type, together with the three
        // flags.
        BackgroundTask folderTask = new ExportTask(this, type, name + "" + folder.getName(), true, type, folder, cleanup, resetExposure, resetColor);
        host.taskPool.submit(folderTask); // add job to processor
    }

    /**
     * Conversion entry. If the folder has visible subfolders, the confirm dialog decides what
     * happens: choice 0 queues each subfolder that lacks the processed marker (all of them if the
     * checkbox is ticked), any other choice except -1 queues the folder itself, and -1 queues
     * nothing. A folder with no subfolders is queued directly. listFiles returns null for a
     * non-directory, so the folder must be a readable directory.
     */
    public void processDirectory(final File folder) {
        File[] children = folder.listFiles(VisibleDirectoryFilter.getInstance());
        String folderNames = summarizeNames(children);
        if (children.length > 0) {
            RowState rowState = showConfirmDialog(children, folderNames);
            // Index 0 is the first button of the two-option dialog, labelled YES.
            if (rowState.row == 0) {
                for (File file : children) {
                    // include if forced or not yet processed
                    if (rowState.selected || !hasProcessedMarker(file)) {

                        queueSingleFile(file);
                    }
                }
            } else {
                // -1 is treated as the dialog being dismissed, so no conversion is queued at all.
                if (rowState.row != -1) {
                    queueSingleFile(folder);
                }
            }
        } else {
            queueSingleFile(folder);
        }
    }

    /**
     * Builds a BorderLayout panel holding a message pane with the subfolder count and names, a
     * checkbox and a warning pane, then shows a two-button dialog. It returns a RowState pairing
     * the chosen button index with the checkbox state.
     */
    public RowState showConfirmDialog(File[] children, String folderNames) {
        int picRow = -1;
        JPanel dialogPanel = new JPanel(new BorderLayout(20, 20)); // border layout
        JCheckBox allSubfoldersCb = new JCheckBox(LocalizedText.translate(CompositeImageMaker.decryptString("")));
        allSubfoldersCb.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
        allSubfoldersCb.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
        // translate runs twice: the inner call translates the prefix, and the outer call receives
        // the whole composed text, including the count and the folder names.
        final String msgText = LocalizedText.translate(LocalizedText.translate(Histogram2.decodeLiteral("")) + "" + children.length + "" + folderNames);
        final JComponent pane = OptionDialogs.createMessagePane(msgText);
        dialogPanel.add(pane, CompositeImageMaker.decryptString(""));
        dialogPanel.add(allSubfoldersCb, Histogram2.decodeLiteral(""));
        final String warnMsg = CompositeImageMaker.decryptString("");
        JComponent warnPane = OptionDialogs.createMessagePane(LocalizedText.translate(warnMsg));
        dialogPanel.add(warnPane, Histogram2.decodeLiteral(""));
        picRow = DialogHelper.showOptionDialog(
                host,
                dialogPanel,
                LocalizedText.translate(CompositeImageMaker.decryptString("")),
                0,
                3,
                null,
                new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")},
                LocalizedText.translate("")
        );
        // The checkbox is read after the modal dialog returns. The callers treat a ticked box as
        // "include subfolders even if they already carry the processed marker".
        return new RowState(this, picRow, allSubfoldersCb.isSelected());
    }

    /**
     * Returns a string of the same length in which each character is XORed with one of two keys.
     * It walks from the last character backwards: positions with the same parity as length-1 get
     * firstKey, and the others get secondKey. Because XOR undoes itself, applying it twice gives
     * the input back. A non-String argument throws ClassCastException.
     */
    public static String reverseXorText(Object obj) {
        Object str = obj;
        int key = 3 << 3 ^ (2 ^ 5);
        String text = (String) str;
        int length = text.length();
        char[] data = new char[length];
        int secondKey = 5 << 4 ^ 2 << 1;
        int firstKey = (2 ^ 5) << 4 ^ 1 << 1;
        // walk backwards from the last character, alternating the two keys
        for (int i = length - 1; i >= 0; i -= 2) {
            data[i] = (char) (text.charAt(i) ^ firstKey);
            // Reached only for odd lengths: at i = 0 there is no partner character left, so the
            // loop stops instead of writing index -1. For length 4 the loop handles 3,2 then 1,0
            // and ends with i = -1.
            if (i - 1 < 0) {
                break;
            }
            data[i - 1] = (char) (text.charAt(i - 1) ^ secondKey);
        }
        return new String(data);
    }

    /**
     * Deflicker version of the same dialog flow. Its cleanup argument goes into
     * processFolderTask's project-check slot, and resetExposure into the slot that forces the
     * settings dialog.
     */
    public void processDirectoryRecursive(final File folder, final boolean cleanup, final boolean resetExposure) {
        File[] children = folder.listFiles(VisibleDirectoryFilter.getInstance());
        String folderNames = summarizeNames(children);
        int picRow;
        if (children.length > 0) {
            RowState rowState = showConfirmDialog(children, folderNames);
            picRow = rowState.row;
            if (picRow == 0) {
                for (File file : children) {
                    // include if forced or not yet processed
                    if (rowState.selected || !hasProcessedMarker(file)) {
                        // skipIfConverted is the inverse of the checkbox. When the box is
                        // unticked, processFolderTask checks the marker again and returns early
                        // for processed folders; when it is ticked, every subfolder goes through.
                        processFolderTask(file, cleanup, resetExposure, !rowState.selected);
                    }
                }
            } else if (picRow != -1) {
                // The chosen folder itself is processed without the marker skip.
                processFolderTask(folder, cleanup, resetExposure, false);
            }
        } else {
            processFolderTask(folder, cleanup, resetExposure, false);
        }
    }

    /**
     * Progress runs over n steps in cleanup mode and 2n steps otherwise, where the second half
     * counts sidecar writes starting at offset n. For example, 5 images without cleanup give a
     * maximum of 10, and the sidecar loop reports 5 to 9.
     */
    final void processFolderFrames(final String type, final File folder, final boolean cleanup, final boolean resetExposure, final boolean resetColor) {
        String name = LocalizedText.translate(type);
        AppLogger.trace("" + folder.getPath());

        File[] children = folder.listFiles(MainWindow.imageFilter);
        final PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        if (children.length > 0) {
            // The mask is taken from the first listed image. An empty folder leaves the list
            // without a loaded mask and creates no tasks.
            photos.loadMask(children[0]);
        }
        int maxSteps = (cleanup ? children.length : children.length * 2);
        int progressOffset = (cleanup ? 0 : children.length);
        long startTime = 0;

        host.showProgress(type, name + "" + folder.getName(), 0, maxSteps);
        startTime = System.currentTimeMillis();

        // This preview object exists only to run ensureDirectories on the folder path before any
        // task starts.
        PreviewPhoto tmpPreview = new PreviewPhoto(folder.getPath());
        tmpPreview.ensureDirectories();

        // create tasks
        for (int i = 0; i < children.length; i++) {
            // create task
            final BackgroundTask cTask = new PhotoLoadTask2(this, type, name + "" + folder.getName(), true,
                    children, i, photos, cleanup, resetColor, resetExposure, type, name, folder, maxSteps);
            // add to taskqueue
            taskQueue.submitLast(cTask, i);
        }

        // Written after all tasks are queued but before the pool starts, so the property is in
        // place while the tasks run.
        SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), "");

        // run tasks
        if (taskQueue.startAndAwait(true)) {
            // On success, the elapsed time is measured from just before task creation, so it
            // covers queueing as well as running the tasks.
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            String duration = NumberFormatUtils.formatMillis(time);

            AppLogger.trace("" + duration);

            // With resetColor, the same property gets one value on success and another on failure.
            if (resetColor) {
                SequenceProperties.writeSequenceProperty(folder, CompositeImageMaker.decryptString(""), Histogram2.decodeLiteral(""));
            }
        } else {
            // startAndAwait returned false, meaning the load tasks did not finish successfully.
            AppLogger.trace("" + folder.getPath());
            if (resetColor) {
                SequenceProperties.writeSequenceProperty(folder, CompositeImageMaker.decryptString(""), "");
            }
        }

        // The sidecar phase runs only outside cleanup mode. The host first displays the loaded
        // photos, then each photo's metadata is refreshed and written to its XMP sidecar; an
        // interrupt of the current thread ends the loop early.
        if (!cleanup) {
            AppLogger.trace(Histogram2.decodeLiteral(""));

            host.displayPhotos(photos, true);
            AppLogger.trace(CompositeImageMaker.decryptString(""));

            for (int i = 0; i < photos.size() && !Thread.currentThread().isInterrupted(); i++) {
                host.showProgress(type, LocalizedText.translate(Histogram2.decodeLiteral("")) + "" + folder.getName(), i + progressOffset, maxSteps);

                try {
                    PreviewPhoto photo = photos.get(i);
                    // Only the first photo of the sequence is switched to mode 4 before its
                    // metadata is written.
                    if (i == 0) {
                        photo.setMode(4);
                    }
                    // refresh settings
                    photo.writeMetadata(photos, host.app.getHeaders(), true);
                    XMPMeta st = photo.getMetadataStore();

                    if (!XmpSidecars.writeSidecar(photo.getTargetFile(), st)) {
                        // A failed sidecar write is only logged, under the name of the i-th listed
                        // file, and the loop goes on.
                        AppLogger.trace("" + children[i].getName());
                    }
                } catch (XMPException ex) {
                    // An XMP error for one photo prints its stack trace and does not stop the
                    // remaining photos.
                    ex.printStackTrace();
                }
            }
            AppLogger.trace(CompositeImageMaker.decryptString(""));
        }

        // A maximum of zero resets the progress display after both the success and the failure
        // branch.
        host.showProgress(type, "", 0, 0);

        // Outside cleanup mode, the sequence file is initialised before the closing property is
        // written into it.
        if (!cleanup) {
            SequenceProperties.initSequenceFile(folder);
            SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), CompositeImageMaker.decryptString(""));
        }
    }

    /**
     * Reads saved deflicker settings from the folder properties, with defaults from LRTSettings.
     * It may show the DeflickerPanel2 dialog, turns the accuracy into a change threshold, stores
     * the settings and submits a DeflickerTask. It returns early for the project folder, for an
     * already processed folder when skipIfConverted is set, and on dialog cancel.
     */
    public void processFolderTask(final File folder, final boolean checkIsProjectFolder, final boolean resetKeystone, final boolean skipIfConverted) {
        if (checkIsProjectFolder) {
            if (host.app.getProjectName() != null && host.app.getProjectName().equals(folder.getPath())) {
                OptionDialogs.showMessage(host, LocalizedText.translate(Histogram2.decodeLiteral("")), LocalizedText.translate(CompositeImageMaker.decryptString("")), 1);
                return;
            }
        }
        if (skipIfConverted) {
            if (hasProcessedMarker(folder)) {
                return;
            }
        }

        host.setFolderBusy(folder, true);

        ListProperties properties = host.loadFolderProperties(folder);
        // If any of the three required properties is missing, the settings dialog is forced,
        // because saved values cannot be relied on.
        boolean forcePopup = false;
        if (properties.get(Histogram2.decodeLiteral("")) == null
                || properties.get(CompositeImageMaker.decryptString("")) == null
                || properties.get(Histogram2.decodeLiteral("")) == null) {
            forcePopup = true;
        }

        // Each numeric setting keeps its default when its property is absent or not a valid
        // integer, because NumberFormatException is swallowed. The defaults are passes and
        // accuracy from LRTSettings, slider 10 and softening 0.
        int settings_passes = LRTSettings.getInstance().deflickerPasses;
        try {
            if (properties.get(CompositeImageMaker.decryptString("")) != null) {
                settings_passes = Integer.parseInt(
                        (String) properties.get(Histogram2.decodeLiteral("")));
            }
        } catch (NumberFormatException e) {
        }
        int settings_sliderValue = 10;
        try {
            if (properties.get(CompositeImageMaker.decryptString("")) != null) {
                settings_sliderValue = Integer.parseInt(
                        (String) properties.get(Histogram2.decodeLiteral("")));
            }
        } catch (NumberFormatException e) {
        }
        // Boolean.parseBoolean yields true only for the text "true" in any letter case, so any
        // other stored value means false.
        boolean settings_isConstant = false;
        if (properties.get(CompositeImageMaker.decryptString("")) != null) {
            settings_isConstant = Boolean.parseBoolean(
                    (String) properties.get(Histogram2.decodeLiteral("")));
        }
        int settings_radio = LRTSettings.getInstance().deflickerAccuracy;
        try {
            if (properties.get(CompositeImageMaker.decryptString("")) != null) {
                settings_radio = Integer.parseInt(
                        (String) properties.get(Histogram2.decodeLiteral("")));
            }
        } catch (NumberFormatException e) {
        }
        int settings_softening = 0;
        try {
            if (properties.get(CompositeImageMaker.decryptString("")) != null) {
                settings_softening = Integer.parseInt(
                        (String) properties.get(Histogram2.decodeLiteral("")));
            }
        } catch (NumberFormatException e) {
        }

        // show config window
        DeflickerPanel2 jpanel = new DeflickerPanel2(host);
        // The panel is filled with the current values and shown only when forced or when
        // resetKeystone is set; otherwise it is handed to the task unshown, with the values read
        // from properties.
        if (forcePopup || resetKeystone) {
            jpanel.setReadOnly(true);
            jpanel.setModeIndex(settings_radio);
            jpanel.setMultipassSelected(settings_passes > 1);
            jpanel.setPassCount(settings_passes);
            jpanel.setSliderValue(settings_sliderValue);
            jpanel.loadSettings();

            int result = DialogHelper.showIconDialog(host, jpanel, LocalizedText.translate(CompositeImageMaker.decryptString("")) + "" + folder.getName(),
                    2, -1, null);
            if (result != 0) {
                host.setFolderBusy(folder, false);
                return;
            }

            settings_radio = jpanel.getAccuracy();
            // Unchecking multipass forces a single pass whatever the pass count field shows.
            settings_passes = jpanel.isMultipass() ? jpanel.getPassCount() : 1;
            settings_sliderValue = jpanel.getSmoothingValue();
            settings_isConstant = jpanel.isConstantChecked();
        }

        // change threshold by accuracy (default 0.001, -1: 0.005, 1: 0.0005)
        float tempChangeThreshold = 0.001f;
        // Accuracy -1 gives 0.005 and 1 gives 0.0005. Because default sits before case 0 and falls
        // into its break, 0 and any other value such as 2 keep 0.001.
        switch (settings_radio) {
            case -1:
                tempChangeThreshold = 0.005f;
                break;
            default:
            case 0:
                break;
            case 1:
                tempChangeThreshold = 0.0005f;
        }

        folder.listFiles(MainWindow.imageFilter);
        // Final copies are taken for the task constructor and stay fixed from here on.
        final float changeThreshold = tempChangeThreshold;
        final int passes = settings_passes;
        final int softening = settings_softening;
        final int sliderValue = settings_sliderValue;
        final boolean isConstant = settings_isConstant;

        // store settings
        SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), "" + settings_passes);
        SequenceProperties.writeSequenceProperty(folder, CompositeImageMaker.decryptString(""), "" + settings_sliderValue);
        // Passes, slider value and accuracy are stored as decimal strings that match the
        // Integer.parseInt reads above; softening and the constant flag are not written here.
        SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), "" + settings_radio);

        // create task
        PreviewPhoto tmpPreview = new PreviewPhoto(folder.getPath());
        tmpPreview.ensureDirectories();

        // The task gets the derived threshold rather than the accuracy index, plus the panel
        // itself.
        BackgroundTask folderTask = new DeflickerTask(this, CompositeImageMaker.decryptString(""),
                LocalizedText.translate(Histogram2.decodeLiteral("")) + "" + folder.getName(), true,
                folder, changeThreshold, passes, softening, sliderValue, isConstant, jpanel);

        host.taskPool.submit(folderTask);
    }

    /**
     * Aborts with an alert, before touching anything, if any image has one of three rejected
     * extensions (two exact matches and one prefix, ignoring case). Otherwise, for each regular
     * file not of a further excluded extension, it writes the XMP sidecar, runs the converter into
     * a sibling file, deletes the source and renames the output. Progress is reset in the finally
     * block.
     */
    void cleanupFolder(final File folder, final BackgroundTask bgTask) {
        File[] files = folder.listFiles(MainWindow.imageFilter);

        for (File file : files) {
            if (FileUtils.getFileExtension(file).equalsIgnoreCase(Histogram2.decodeLiteral(""))
                    || FileUtils.getFileExtension(file).equalsIgnoreCase(CompositeImageMaker.decryptString(""))
                    || FileUtils.getFileExtension(file).toLowerCase().startsWith(Histogram2.decodeLiteral(""))) {
                host.showAlert(LocalizedText.translate(CompositeImageMaker.decryptString("")),
                        LocalizedText.translate(Histogram2.decodeLiteral("")));
                return;
            }
        }

        PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            photos.loadMask(files[0]);
        }

        PreviewPhoto tmpPreview = new PreviewPhoto(folder.getPath());
        tmpPreview.ensureDirectories();

        try {
            // process each file
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                host.showProgress(CompositeImageMaker.decryptString(""),
                        LocalizedText.translate(Histogram2.decodeLiteral("")) + "" + folder.getName(), i, files.length);

                // Checked before each file. The InterruptedException thrown here reaches the outer
                // catch, which logs and stops; files converted so far stay converted.
                if (Thread.currentThread().isInterrupted() || bgTask.isCancelled()) {
                    throw new InterruptedException();
                }

                // Directories and one more excluded extension are passed over without conversion.
                if (file.isFile() && !FileUtils.getFileExtension(file).equalsIgnoreCase(CompositeImageMaker.decryptString(""))) {
                    try {

                        try {
                            AppLogger.trace("" + file.getPath());
                            // The sidecar is written before conversion. An XMP failure is only
                            // logged, and the conversion still goes ahead.
                            PreviewPhoto photo = host.app.buildPhotoEntry(photos, file, null);
                            photo.loadAndMerge(photos);

                            photo.writeMetadata(photos, host.app.getHeaders(), true);
                            XMPMeta fields = photo.getMetadataStore();

                            File xmpFile = photo.getTargetFile();
                            if (XmpSidecars.writeSidecar(xmpFile, fields)) {
                                AppLogger.trace("" + files[i].getName());
                            } else {
                                AppLogger.trace("" + files[i].getName());
                            }
                        } catch (XMPException ex) {
                            AppLogger.warn(Histogram2.decodeLiteral(""));
                        }

                        // process
                        AppLogger.log("" + file.getPath());

                        // The output path is the source's parent directory, a separator, the base
                        // name and a fixed suffix.
                        File destFile = new File(file.getParent() + File.separator + FileUtils.getBaseName(file) + "");

                        AppLogger.trace("" + destFile.getPath());

                        // An existing output is deleted first, so the existence check after
                        // conversion refers to this run's output.
                        if (destFile.exists()) {
                            destFile.delete();
                        }

                        // A converter result of 0 is taken as success, but the output file must
                        // also exist before the source is deleted.
                        int result = RawConverter.runConverter(destFile, file, false, false, -1, false);
                        if (result == 0) {
                            if (!destFile.exists()) {
                                AppLogger.trace("" + destFile.getPath());
                            } else if (file.delete()) {
                                AppLogger.log(CompositeImageMaker.decryptString(""));

                                // drop the last character of the converter's output name
                                File newDestFile = new File(destFile.getPath().substring(0, destFile.getPath().length() - 1));
                                // A failed rename is only logged. At that point the source is
                                // already deleted, and the converted file keeps its longer name.
                                if (!destFile.renameTo(newDestFile)) {
                                    AppLogger.log(Histogram2.decodeLiteral(""));
                                }
                            } else {
                                AppLogger.log(CompositeImageMaker.decryptString(""));
                            }
                        } else {
                            AppLogger.warn(Histogram2.decodeLiteral(""));
                        }
                    } catch (IOException e) {
                        // An IOException for one file is logged with that file, and the loop moves
                        // on to the next.
                        AppLogger.error("" + file, e);
                    }
                }
            }
        } catch (InterruptedException e) {
            AppLogger.warn(Histogram2.decodeLiteral(""));
        } finally {
            host.showProgress(CompositeImageMaker.decryptString(""), "", 0, 0);
        }
    }

    /**
     * directly create preview and run batch
     */
    final boolean runDeflicker(final File folder, final BackgroundTask bgTask, final float changeThreshold, final int passes,
                               int allowedDirection, final int softening, final boolean isConstant) {
        // Writes a property, then runs processFolderFrames with all flags true, so only the load
        // tasks run and no sidecars are written. It then builds entries, applies the folder's
        // settings file, sorts and previews, and finally runs the deflicker passes. It returns
        // true only if every pass finishes.
        String type = CompositeImageMaker.decryptString("");

        // This listing is separate from the one processFolderFrames makes itself; the entries
        // below are built from it.
        final File[] files = folder.listFiles(MainWindow.imageFilter);
        PhotoList photos = new PhotoList(LRTSettings.getInstance().defaultMaskVersion);
        if (files.length > 0) {
            photos.loadMask(files[0]);
        }

        SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), "");

        // create preview
        processFolderFrames(type, folder, true, true, true);

        // process
        boolean result = false;
        try {

            // load a photo entry for each file
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                PreviewPhoto photoEntry = host.app.buildPhotoEntry(photos, file, null);
                photos.add(photoEntry);
            }
            // The settings file inside the folder is applied to the list only if it exists.
            File propertiesFile = new File(folder.getPath() + File.separator + "");
            if (propertiesFile.exists()) {
                SolvaZoMain.getInstance().loadSettings(propertiesFile, photos, true);
            }

            // Entries are sorted the default way only when all have dates and the stored property
            // is not "true"; otherwise sortEntries is used.
            if (photos.allHaveDates() && !Boolean.parseBoolean(
                    (String) photos.getProperties().get(CompositeImageMaker.decryptString("")))) {
                photos.sortByDefault();
            } else {
                photos.sortEntries();
            }

            host.refreshPhotos(true, true, photos, true);

            for (int i = 0; i < photos.size(); i++) {
                PreviewPhoto photoEntry = photos.get(i);

                photoEntry.refreshPreviewIfStale(photos, -1);
                photoEntry.loadPreviewRow(photos, i, false, true);

                String title = (passes > 1 ? LocalizedText.translate(Histogram2.decodeLiteral(""))
                        : LocalizedText.translate(CompositeImageMaker.decryptString("")) + "" + LocalizedText.translate(Histogram2.decodeLiteral(""))) + "" + folder.getName();
                host.showProgress(type, title, i, files.length);

                // Cancellation is checked after each entry's preview work. Returning false here
                // skips the passes, and the pool is never started.
                if (Thread.currentThread().isInterrupted() || bgTask.isCancelled()) {
                    host.showProgress(type, "", 0, 0);
                    return false;
                }
            }


        } catch (InterruptedException e) {
            host.showProgress(type, "", 0, 0);
            return false;
        } catch (Exception e) {
            AppLogger.error(CompositeImageMaker.decryptString(""), e);
            host.showProgress(type, "", 0, 0);
            return false;
        } finally {
            // The finally block resets progress even after normal completion, and again after the
            // early returns above.
            host.showProgress(type, "", 0, 0);
        }

        int[] indexes = photos.allIndices();
        final DeflickerController deflickerController = new DeflickerController(host);
        // Softening is scaled by 1/80, so 40 becomes 0.5 and the default 0 stays 0.0; the same
        // factor is passed again on every pass.
        deflickerController.prepare(indexes, isConstant, !photos.allHaveK11(), photos, true, (double) softening / 80.0);

        // Workers start once before the first pass, and the finally block shuts the pool down
        // whether the passes finish or are interrupted.
        taskQueue.startWorkers(false);
        try {
            for (int currentPass = 0; currentPass < passes; currentPass++) {
                // Each pass first recomputes the adjustment with the change threshold, then hands
                // the list, the pass index and the pool to host.processPass.
                deflickerController.applyPass(indexes, isConstant, photos.hasNonZeroAmount(), photos, true, changeThreshold, (double) softening / 80.0);

                host.showProgress(type,
                        LocalizedText.translate(Histogram2.decodeLiteral("")) + " " + (currentPass + 1) + "" + passes + "" + folder.getName(), 1, photos.size());
                host.processPass(type,
                        LocalizedText.translate(CompositeImageMaker.decryptString("")) + " " + (currentPass + 1) + "" + passes + "" + folder.getName(), photos, true, taskQueue, currentPass, passes);
                // Incremented and stored after each pass; starting from 0 with 3 passes, the
                // values 1, 2 and 3 are written in turn.
                allowedDirection++;
                SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), CompositeImageMaker.decryptString(""));
                SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), "" + allowedDirection);
            }

            // Reached only when no pass was interrupted.
            result = true;
        } catch (InterruptedException e) {
            AppLogger.trace(CompositeImageMaker.decryptString(""));
            result = false;
        } finally {
            taskQueue.shutdown();
            host.showProgress(type, "", 0, 0);
            // The closing property depends on whether any entry in the list is marked.
            SequenceProperties.writeSequenceProperty(folder, Histogram2.decodeLiteral(""), photos.hasMarkedEntry() ? CompositeImageMaker.decryptString("") : "");
        }

        return result;
    }

    /**
     * add job to the taskPool
     */
    public void queueFolderRecursive(final String type, final File root, final boolean cleanup, final boolean resetExposure, final boolean resetColor, final boolean checkIsProjectFolder) {
        // Export version of the confirm flow: choice 0 queues each unprocessed subfolder (or all
        // if ticked), another non -1 choice queues the root, and an empty root is queued directly.
        File[] folders = root.listFiles(VisibleDirectoryFilter.getInstance());
        String folderNames = summarizeNames(folders);
        if (folders.length > 0) {
            RowState rowState = showConfirmDialog(folders, folderNames);
            if (rowState.row == 0) {
                for (File folder : folders) {
                    // include if forced or not yet processed
                    if (rowState.selected || !hasProcessedMarker(folder)) {

                        queueFolderChecked(type, folder, cleanup, resetExposure, resetColor, checkIsProjectFolder);
                    }
                }
            } else if (rowState.row != -1) {
                queueFolderChecked(type, root, cleanup, resetExposure, resetColor, checkIsProjectFolder);
            }
        } else {
            queueFolderChecked(type, root, cleanup, resetExposure, resetColor, checkIsProjectFolder);
        }
    }

    /**
     * True only when the first lookup is non-null and the second property equals the expected
     * value; a null first lookup short-circuits to false.
     */
    public boolean hasProcessedMarker(File folder) {
        ListProperties properties = host.loadFolderProperties(folder);
        return properties.get(Histogram2.decodeLiteral("")) != null && properties.get(CompositeImageMaker.decryptString("")).equals(Histogram2.decodeLiteral(""));
    }

    /**
     * add job to the taskPool
     */
    private void queueSingleFile(final File folder) {
        // show error message
        if (!host.app.isDngConverterFound()) {
            // The converter's availability is checked before the project-folder check. Each
            // failure shows its own message and returns before the folder is marked busy.
            OptionDialogs.showMessage(host, LocalizedText.translate(Histogram2.decodeLiteral("")), LocalizedText.translate(CompositeImageMaker.decryptString("")),
                    0);
            return;
        }
        if (host.app.getProjectName() != null && host.app.getProjectName().equals(folder.getPath())) {
            OptionDialogs.showMessage(host, LocalizedText.translate(Histogram2.decodeLiteral("")), LocalizedText.translate(CompositeImageMaker.decryptString("")),
                    1);
            return;
        }

        host.setFolderBusy(folder, true);

        // The conversion job is a ConverterContext task for this folder, titled with its
        // translated label and the folder name.
        BackgroundTask folderTask = new ConverterContext(this, Histogram2.decodeLiteral(""), LocalizedText.translate(CompositeImageMaker.decryptString("")) + "" + folder.getName(), true, folder);
        host.taskPool.submit(folderTask); // add job to processor
    }

    /**
     * Returns its argument cast to String; null passes through, and any other type throws
     * ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
