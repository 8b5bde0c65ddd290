package solvazo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;

import unnamed.FileSelectionDialog;
import unnamed.FileUtils;
import unnamed.OptionDialogs;

/**
 * Backups of a project's edits: each backup is a folder, named by its time, beside the photos of
 * the project, holding copies of the photos' sidecar files and of the project settings. A backup
 * is made on request or before a folder's sidecars are upgraded, and can be restored or deleted
 * from the list of backups.
 */
public class BackupManager {
    static final String BACKUP_FOLDER = "backups";

    final SolvaZoMain app;
    final MainWindow owner;
    final BackupStore backupStore = new BackupStore();
    FileSelectionDialog backupDialog;

    public BackupManager(SolvaZoMain app, MainWindow owner) {
        this.app = app;
        this.owner = owner;
    }

    /** The folder that holds the backups of the given project folder. */
    File getBackupRoot(File projectFolder) {
        return new File(projectFolder, BACKUP_FOLDER);
    }

    File getProjectFolder() {
        String path = app.getProjectName();
        return (path == null || path.isEmpty()) ? null : new File(path);
    }

    /** The backups of the open project, the newest first. */
    File[] listBackups() {
        File project = getProjectFolder();
        File[] backups = project == null ? null : getBackupRoot(project).listFiles(File::isDirectory);
        if (backups == null) {
            return new File[0];
        }
        Arrays.sort(backups, Comparator.comparing(File::getName).reversed());
        return backups;
    }

    public int countBackups() {
        return listBackups().length;
    }

    public int getBackupCount() {
        return countBackups();
    }

    /** Backs up the sidecars and settings of the open project in the background. */
    public void startBackup() {
        PhotoList photos = owner.getPhotoSet();
        if (photos == null || photos.isEmpty() || getProjectFolder() == null) {
            return;
        }
        MainWindow.taskPool.submit(new ExportWorker(this, "", "", true, photos));
    }

    /** Shows the backups of the open project, to restore or delete one. */
    public void chooseBackup() {
        backupDialog = new FileSelectionDialog(owner, "", listBackups(), this);
        backupDialog.setLocationRelativeTo(owner);
        backupDialog.setVisible(true);
    }

    /** Restores the chosen backup into the project folder, once the user agrees. */
    public void confirmAndStart(File backup) {
        File project = getProjectFolder();
        if (project == null || OptionDialogs.showQuestionDialog(owner, backup.getName(), "", JOptionPane.YES_NO_OPTION) != 0) {
            return;
        }
        if (backupDialog != null) {
            backupDialog.setVisible(false);
            backupDialog.dispose();
        }
        File[] files = backup.listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                try {
                    FileUtils.copyFile(file, new File(project, file.getName()));
                } catch (IOException e) {
                    AppLogger.error(file.getPath(), e);
                }
            }
        }
        owner.reloadFolder();
    }

    /** Deletes a backup in the background; the list drops it when done. */
    public void removeBackup(File backup) {
        MainWindow.taskPool.submit(new ImportTask(this, "", "", false, backup));
    }

    /** Backs up the sidecars and settings of a folder, which need not be the open project. */
    public void backupFolder(File folder) {
        File[] images = folder.listFiles(MainWindow.imageFilter);
        File[] files = folder.listFiles(File::isFile);
        if (images == null || files == null) {
            return;
        }
        // everything but the photos themselves: their sidecars and the folder's settings
        java.util.List<File> photos = Arrays.asList(images);
        File target = null;
        for (File file : files) {
            if (!photos.contains(file)) {
                if (target == null) {
                    target = backupStore.createBackupFolder(folder);
                }
                backupStore.copyInto(file, target);
            }
        }
    }

    public boolean deleteRecursively(File file) {
        return FileUtils.deleteDirectory(file);
    }

    void onBackupDone() {
        owner.setBackupCount(countBackups());
        owner.reportProgress("", "", 0, 0);
    }

    /** Writes backups into the backup folder of a project. */
    class BackupStore {

        File createBackupFolder(File projectFolder) {
            File folder = new File(getBackupRoot(projectFolder), new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()));
            folder.mkdirs();
            return folder;
        }

        void copyInto(File file, File folder) {
            try {
                FileUtils.copyFile(file, new File(folder, file.getName()));
            } catch (IOException e) {
                AppLogger.error(file.getPath(), e);
                throw new UncheckedIOException(e);
            }
        }

        /** Copies the sidecar of each photo and the project settings into a new backup folder. */
        void save(PhotoList photos) {
            File folder = createBackupFolder(getProjectFolder());
            for (PreviewPhoto photo : photos) {
                File sidecar = photo.getTargetFile();
                if (sidecar != null && sidecar.exists()) {
                    copyInto(sidecar, folder);
                }
            }
            app.saveSettingsFile(folder);
        }
    }
}
