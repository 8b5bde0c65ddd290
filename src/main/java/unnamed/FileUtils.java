/*
 * Static helpers for files: splitting names into base and extension, moving, copying and deleting
 * files and directory trees, probing whether a file can be opened or locked, reading an image's
 * EXIF original date and building date-prefixed names. Moves try File.renameTo first and, when
 * that fails, copy into a second file that is renamed onto the target before the source is
 * deleted. The tree move counts regular files first so the main window's progress bar steps once
 * per file. deleteFiles and deleteDirectory call each other to walk nested directories.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

public class FileUtils {

    /**
     * Uses only the last path element, so dots in parent directory names never count as an
     * extension.
     */
    public static String getFileExtension(File file) {
        return getExtension(file.getName());
    }

    public static String getBaseName(File file) {
        return removeExtension(file.getName());
    }

    /**
     * Sets the progress range to the number of regular files under src, moves the tree, then
     * clears the bar with a zero range. Returns how many files failed, e.g. 5 files with one
     * failed copy gives 1.
     */
    public static int moveAllFiles(File src, File dst) {
        SolvaZoMain.mainWindow.setProgress(com.drew.metadata.ico.Con.j(""), LocalizedText.get(SuffixDecoder.decode("")) + "" + src.getName(), 0, countFiles(src));
        int nErrors = moveContents(src, dst, 0);
        SolvaZoMain.mainWindow.setProgress(com.drew.metadata.ico.Con.j(""), "", 0, 0);
        return nErrors;
    }

    /**
     * Returns false only when copying throws IOException. Source and copy are deleted only once
     * the copy has been renamed onto dest and dest exists.
     */
    public static boolean moveFile(File src, File dest) {
        boolean r = src.renameTo(dest);
        if (!r) {
            File copy = null;
            try {
                copy = new File(dest.getPath() + "");
                copyFile(src, copy);
                if (copy.renameTo(dest) && dest.exists()) {
                    copy.delete();
                    src.delete();
                }
            } catch (IOException e) {
                // Removes a partly written copy so no truncated file remains next to dest.
                if (copy != null && copy.exists()) { // kill copy if exists
                    copy.delete();
                }
                return false;
            }
        }
        return true;
    }

    public static boolean deleteContents(File file) {
        return deleteFiles(file, true);
    }

    /**
     * Interprets the stored EXIF original date in the JVM default time zone; returns null when the
     * file has no SubIFD directory, and any failure, even an Error, is logged and also gives null.
     */
    public static Date readDateTimeOriginal(File file) {
        Date ret = null;
        try {
            com.drew.metadata.Metadata metadata
                    = com.drew.imaging.ImageMetadataReader.readMetadata(file);
            com.drew.metadata.exif.ExifSubIFDDirectory directory
                    = metadata.getFirstDirectoryOfType(com.drew.metadata.exif.ExifSubIFDDirectory.class);
            if(directory != null){
                TimeZone tz = TimeZone.getDefault();
                ret = directory.getDateOriginal(tz);
            }

        } catch (com.drew.imaging.ImageProcessingException e) {
            AppLogger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (IOException e) {
            AppLogger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        } catch (Throwable e) {
            AppLogger.error("Cannot extract DateTimeOriginal from file " + file.getPath(), e);
        }

        return ret;
    }

    /**
     * Takes the text after the last dot only when that dot is neither the first nor the last
     * character: "photo.jpg" gives "jpg", "a.b.c" gives "c", ".profile" and "name." give an empty
     * string.
     */
    public static String getExtension(String file) {
        String ext = null;
        int i = file.lastIndexOf('.');

        if (i > 0 && i < file.length() - 1) {
            ext = file.substring(i + 1);
        }
        if (ext == null) {
            return "";
        }
        return ext;
    }

    /**
     * Moves depth-first, creating missing destination directories and passing the error count
     * through the recursion so the caller gets the total.
     */
    private static int moveContents(File src, File dst, int nErrors) {
        File[] files = src.listFiles();
        for (File file : files) {
            File dstFile = new File(dst.getPath() + File.separator + file.getName());
            if (file.isDirectory()) {
                if (!dstFile.exists()) {
                    dstFile.mkdir();
                }
                nErrors = moveContents(file, dstFile, nErrors);
            } else {
                // advance the progress display
                SolvaZoMain.mainWindow.stepProgress(SuffixDecoder.decode(""), LocalizedText.get(com.drew.metadata.ico.Con.j("")));

                boolean r = file.renameTo(dstFile);
                if (!r) {
                    File copy = null;
                    try {
                        copy = new File(dstFile.getPath() + "");
                        copyFile(file, copy);
                        // The original is deleted only after the copy has taken the destination
                        // name.
                        if (copy.renameTo(dstFile)) {
                            file.delete();
                        }
                    } catch (IOException e) {
                        if (copy != null && copy.exists()) { // kill copy if exists
                            copy.delete();
                        }
                        AppLogger.error("Error moving file " + file.getPath() + "" + dstFile.getPath(), e);
                        nErrors++;
                    }
                }
            }
        }
        // File.delete fails on a directory that still holds entries, so a directory with any
        // unmoved file stays behind.
        src.delete();
        return nErrors;
    }

    public static boolean deleteDirectory(File file) {
        return deleteFiles(file, false);
    }

    /**
     * Drops the extension and its dot, e.g. "photo.jpg" becomes "photo"; names where getExtension
     * finds nothing come back unchanged.
     */
    public static String removeExtension(String file) {
        String ext = getExtension(file);
        return (ext.isEmpty()) ? file : file.substring(0, file.length() - ext.length() - 1);
    }

    /**
     * True only when opening fails with FileNotFoundException although the file exists; a missing
     * file or any other exception gives false.
     */
    public static boolean isInUse(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.close();
            return false;
        } catch (FileNotFoundException exc) {
            // If file exists but we can't open it, it is probably opened somewhere
            if (file.exists())
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tries a non-blocking lock and releases it at once. The result starts true and turns false
     * only when a lock was obtained, so a missing file or a throwing lock attempt also reports
     * locked.
     */
    public boolean isLocked(File fileToCheck) throws IOException {
        RandomAccessFile stream = null;
        FileChannel channel = null;
        FileLock lock = null;
        boolean locked = true;
        if (fileToCheck.exists()) {
            stream = new RandomAccessFile(fileToCheck, SuffixDecoder.decode(""));
            channel = stream.getChannel();
            try {
                lock = channel.tryLock();
                if (lock != null) {
                    locked = false;
                }
            } catch (Exception e) {
                System.out.println("Error when checkFileLock: " + e);
            } finally {
                if (lock != null) {
                    lock.release();
                }
                if (channel != null) {
                    channel.close();
                }
                if (stream != null) {
                    stream.close();
                }
            }
        } else {
            System.out.println(com.drew.metadata.ico.Con.j(""));
        }
        return locked;
    }

    /**
     * Null prefix or suffix counts as empty; names differ only as far as System.nanoTime has
     * advanced between calls.
     */
    public static String uniqueName(String prefix, String suffix) {
        prefix = (prefix != null) ? prefix : "";
        suffix = (suffix != null) ? suffix : "";
        return prefix + System.nanoTime() + suffix;
    }

    /**
     * Stops at the first entry that cannot be deleted and returns false, leaving the rest in
     * place.
     */
    private static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The file or directory is now empty so delete it
        return file.delete();
    }

    /**
     * Any exception while opening, including a missing file, counts as unreadable.
     */
    public static boolean isUnreadable(File file) {
        try {
            InputStream in = new BufferedInputStream(new FileInputStream(file));
            in.close();
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

    /**
     * Creates the file if absent, then in either case sets its modification time to now.
     */
    public static void touchFile(File file) throws IOException {
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis());
    }

    /**
     * Overwrites destFile. Exceptions from closing the channels are swallowed so they cannot
     * replace the copy's own outcome.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            long count = 0;
            long size = source.size();
            // transferTo may move fewer bytes than asked, so the position advances by each
            // returned count; for 10 MB, a first call moving 8 MB leaves the next asking for 2 MB
            // from offset 8 MB.
            while ((count += source.transferTo(count, size - count, destination)) < size)
                ;
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {
                ; // We couldn't close the channel, nothing we can do about that really
            }
            try {
                if (destination != null) {
                    destination.close();
                }
            } catch (IOException e) {
                ; // We couldn't close the channel, nothing we can do about that really
            }
        }
    }

    /**
     * Deletes files directly and subdirectories through deleteDirectory, ignoring single failures.
     * Returns true when keepParentDir is set, otherwise whether path itself was deleted; a missing
     * path skips the listing.
     */
    public static boolean deleteFiles(File path, boolean keepParentDir) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return ((keepParentDir) ? true : (path.delete()));
    }

    /**
     * Takes year from positions 0–3, month 5–6, day 8–9 and hour 11–12, skipping the characters
     * between; shorter than 14 characters returns fname as is. An existing date prefix is stripped
     * first.
     */
    public static String buildDatedName(String dateTimeOriginal, String fname) {
        String newFname = fname;
        if (!dateTimeOriginal.isEmpty() && dateTimeOriginal.length() > 13) {
            // strip original date if present
            newFname = stripDatePrefix(fname);

            newFname = dateTimeOriginal.substring(0, 4) // year
                    + dateTimeOriginal.substring(5, 7) // month
                    + dateTimeOriginal.substring(8, 10) //day
                    + ""
                    + dateTimeOriginal.substring(11, 13) // hour
                    + ""
                    + newFname;
        }
        return newFname;
    }

    /**
     * Counts regular files only, recursing into directories.
     */
    private static int countFiles(File src) {
        File[] files = src.listFiles();
        int nFiles = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                nFiles += countFiles(file);
            } else {
                nFiles++;
            }
        }
        return nFiles;
    }

    /**
     * Creates a new comparator instance.
     *
     * @return Comparator instance
     */
    public static Comparator createComparator() {
        Comparator comparator = new FileNameComparator();
        return comparator;
    }

    /**
     * Underscores at 4 and 7 drop 8 characters ("abcd_ef_name" gives "name"); underscores at 8 and
     * 11 drop 12 ("abcdefgh_ij_name" gives "name"); other names stay unchanged.
     */
    public static String stripDatePrefix(String name) {
        String ret = name;

        if (!name.isEmpty()) {
            // strip the original date/timestamp prefix
            if (name.length() > 7 && name.charAt(4) == '_' && name.charAt(7) == '_') {
                // four characters, '_', two characters, '_'
                ret = name.substring(8);
            } else if (name.length() > 11 && name.charAt(8) == '_' && name.charAt(11) == '_') {
                // eight characters, '_', two characters, '_'
                ret = name.substring(12);
            }
        }
        return ret;
    }

    /**
     * Same loop as copyFile, but both channels open before the try and close failures reach the
     * caller.
     */
    public static void copyFileNio(File from, File to) throws IOException {
        FileChannel source = new FileInputStream(from).getChannel();
        FileChannel destination = new FileOutputStream(to).getChannel();
        try {
            long count = 0;
            long size = source.size();
            while ((count += source.transferTo(count, size - count, destination)) < size)
                ;
        } catch (IOException e) {
            throw e;
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
}
