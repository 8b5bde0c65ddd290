/*
 * Background task that hands a file list, a folder and option flags to the owner's processFiles.
 * On failure it only finishes processing and returns one result string. On success it calls
 * beginProcessing, waits one second, then finishes processing and returns another.
 * finishProcessing thus runs on both paths, while beginProcessing runs only after a successful
 * processFiles.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.ExceptionMessages;
import unnamed.TextLabels;

class ProcessPhotosTask extends BackgroundTask<String, Void> {

    final int frameCount;
    final Vector    files;
    final MainWindow      owner;
    final File      dir;
    final boolean         forceFlag;
    final boolean         keepFlag;
    final boolean         checkFlag;
    final boolean         overwriteFlag;
    final boolean         reverseFlag;

    @Override
    protected String doInBackground() {

        // The argument order differs from the field order: processFiles takes check, force,
        // reverse, overwrite, frame count and keep, so changes to either signature must keep them
        // matched.
        boolean ok = owner.processFiles( files, dir, checkFlag, forceFlag, reverseFlag, overwriteFlag, frameCount, keepFlag );

        if ( !ok ) {
            owner.finishProcessing();
            return ExceptionMessages.decode(
                    "" );
        }

        owner.beginProcessing();
        try {
            // An interrupt only shortens this pause; finishProcessing still follows.
            Thread.sleep( 1000 );
        } catch ( InterruptedException ex ) {
        }
        owner.finishProcessing();
        return TextLabels.decode(
                "" );
    }

    /**
     * The parameters come in yet another order, with check before force, then reverse, overwrite,
     * frames and keep; callers must follow it exactly.
     */
    ProcessPhotosTask( MainWindow window, String title, String description, boolean blocking, Vector fileList, File folder, boolean check,
                       boolean force, boolean reverse, boolean overwrite, int frames, boolean keep ) {
        super( title, description, blocking );
        owner = window;
        files = fileList;
        dir = folder;
        checkFlag = check;
        forceFlag = force;
        reverseFlag = reverse;
        overwriteFlag = overwrite;
        frameCount = frames;
        keepFlag = keep;
    }
}
