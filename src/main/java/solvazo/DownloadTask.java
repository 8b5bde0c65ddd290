/*
 * Background download that copies the body of an already opened HTTP connection into a target file
 * in 8 KiB chunks, reporting progress in whole megabytes through the owner window. When the byte
 * count matches the expected length, the file becomes SolvaZoMain.currentFile and the user is
 * asked a yes/no question; a yes posts startConversion after a short pause. A short or interrupted
 * download deletes the written file. done() clears the progress display and, when the restart flag
 * is set, starts the conversion again after one second.
 */
package solvazo;

import unnamed.DOMSerializer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;

import javax.swing.JOptionPane;

import unnamed.BackgroundTask;
import unnamed.OptionDialogs;
import unnamed.SourceEvent;

class DownloadTask extends BackgroundTask<String, Void> {

    final HttpURLConnection connection;
    /**
     * Expected byte count; it is compared exactly with the bytes written to decide whether the
     * download completed.
     */
    final long              totalLength;
    final File              targetFile;
    final MainWindow        owner;
    /**
     * When true, done() calls startConversion after a one-second sleep, regardless of the user's
     * answer to the question.
     */
    final boolean           restartAfter;

    DownloadTask( MainWindow window, String title, String description, boolean blocking, HttpURLConnection conn, File target, long length, boolean restart ) {
        super( title, description, blocking );
        owner = window;
        connection = conn;
        targetFile = target;
        totalLength = length;
        restartAfter = restart;
    }

    @Override
    protected String doInBackground() throws Exception {

        // Both streams are opened before the try, so the finally block that closes them covers
        // only the copy loop.
        BufferedInputStream input = new BufferedInputStream( connection.getInputStream() );
        FileOutputStream    output = new FileOutputStream( targetFile );
        owner.setStatus( ( LocalizedText.translate(
                SourceEvent.decodeString( "" ) ) ) );
        long downloaded = 0;

        try {
            int read = 0;
            byte[] buf = new byte[0x2000];

            while ( ( read = input.read( buf, 0, buf.length ) ) != -1 ) {
                // Thread.interrupted() clears the interrupt flag while testing it. Breaking here
                // leaves downloaded below totalLength, so the length check below deletes the file.
                if ( Thread.interrupted() ) {
                    AppLogger.trace( DOMSerializer.j( "" ) );
                    break;
                }
                output.write( buf, 0, read );
                downloaded += read;
                // Integer division reports whole megabytes: 5,242,879 bytes of 10,485,760 show as
                // 4 of 10.
                owner.updateProgress( SourceEvent.decodeString( "" ),
                                      LocalizedText.translate(
                                              DOMSerializer.j( "" ) ) + "", (int) ( downloaded / 1024L / 1024L ),
                                      (int) ( totalLength / 1024L / 1024L ) );
            }
        } finally {
            input.close();
            output.close();
        }

        // Any mismatch discards the file. This covers fewer bytes after an interruption or an
        // early end of the stream, and also more bytes than announced.
        if ( downloaded != totalLength ) {
            AppLogger.trace( SourceEvent.decodeString( "" ) );
            targetFile.delete();
        } else {
            SolvaZoMain.currentFile = targetFile;
            int response = -1;
            response = OptionDialogs.showOptionDialogForResult( owner, LocalizedText.translate(
                    DOMSerializer.j( "" ) ),
                                                                LocalizedText.translate(
                                                                        SourceEvent.decodeString( "" ) ),
                                                                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] {
                                                                        LocalizedText.translate( "YES" ),
                                                                        LocalizedText.translate(
                                                                                "" )
                                                                }, LocalizedText.translate(
                            "" ) );

            // Only the yes answer starts a conversion here; any other response leaves the
            // downloaded file in place without starting one.
            if ( response == JOptionPane.YES_OPTION ) {
                // The 500 ms pause runs inside the posted task before startConversion; an
                // interrupt only cuts the pause short.
                MainWindow.runOnUi( () -> {
                    try {
                        Thread.sleep( 500 );
                    } catch ( InterruptedException ex ) {
                    }

                    SolvaZoMain.getInstance().startConversion();
                } );
            }
        }

        // Clears the progress display with zero values whichever branch ran above.
        MainWindow.runOnUi( () -> {
            owner.updateProgress( SourceEvent.decodeString( "" ),
                                  "", 0, 0 );
        } );

        return null;
    }

    @Override
    protected void done() {
        owner.updateProgress( DOMSerializer.j( "" ),
                              "", 0, 0 );

        if ( restartAfter ) {
            try {
                Thread.sleep( 1000 );
            } catch ( InterruptedException ex ) {
            }

            SolvaZoMain.getInstance().startConversion();
        }
    }
}
