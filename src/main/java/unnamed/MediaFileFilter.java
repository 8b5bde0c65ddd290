/*
 * Filters a directory scan for media import. Each call first reports progress to the owner's
 * controller. Directories are collected into the shared subdirectories vector and rejected, so the
 * caller must walk them itself. Files are judged by extension, and accepted ones are also appended
 * to owner.fileList.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import solvazo.LocalizedText;

public class MediaFileFilter implements FileFilter {
    public final ImportDialog owner;
    public final boolean restrictTypes;
    /**
     * Shared with the caller, which receives every directory seen and must scan them itself.
     */
    public final Vector subdirectories;
    public final Integer progressTotal;

    @Override
    public boolean accept(File pathname) {

        // Once the scanning thread is interrupted, every entry is rejected without any progress
        // update.
        if (Thread.currentThread().isInterrupted()) {
            return false;
        }
        // Advances the progress to one past the bar's current value, out of progressTotal.
        this.owner.controller.updateProgress(SourceEvent.decodeString(""), LocalizedText.get(Pair.decode("")) + "" + pathname.getParentFile().getName() + "", this.owner.getProgressBar().getValue() + 1, this.progressTotal);

        String name = pathname.getName().toLowerCase();
        String extension = FileUtils.getFileExtension(pathname);

        // skip hidden files and directories
        if (name.startsWith("") || pathname.isHidden()) {
            return false;
        }

        if (pathname.isDirectory()) {
            this.subdirectories.add(pathname);
            return false;
        } else {

            // Three extensions are always rejected, and the comparison ignores case.
            boolean accepted = (!extension.equalsIgnoreCase(SourceEvent.decodeString(""))
                    && !extension.equalsIgnoreCase(Pair.decode(""))
                    && !extension.equalsIgnoreCase(SourceEvent.decodeString("")));

            // with restricted types, further extensions are rejected
            accepted = (accepted && (!this.restrictTypes
                    || (!extension.equalsIgnoreCase(Pair.decode(""))
                    && !extension.equalsIgnoreCase(SourceEvent.decodeString("")))));

            // Adding the file here is a side effect of filtering, so the list fills while
            // listFiles runs.
            if (accepted) {
                this.owner.fileList.add(pathname);
            }
            return accepted;
        }

    }

    public MediaFileFilter(ImportDialog owner, Integer progressTotal, Vector subdirectories,
            boolean restrictTypes) {
        this.owner = owner;
        this.progressTotal = progressTotal;
        this.subdirectories = subdirectories;
        this.restrictTypes = restrictTypes;
    }
}
