/*
 * Background task that fades the export preview out over about one second. It checks the fade box
 * and steps the preview alpha down in 50 steps with 20 ms waits, then unchecks the box and
 * restores full opacity. It finishes by setting the meta table's flat frame count to 1 and
 * refreshing the frame controls.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.SequenceProperties;

class FadeTask extends BackgroundTask<String, Void> {

    final ExportTask3 owner;

    FadeTask( ExportTask3 exportTask, String title, String description, boolean blocking ) {
        super( title, description, blocking );
        owner = exportTask;
    }

    @Override
    protected String doInBackground() {
        MainWindow.runOnUi( () -> {
            owner.frame.fadeCheckBox.setSelected( true );
        } );

        // Fade the preview out in 50 steps
        for ( int i = 0; i < 50; i++ ) {
            // Copied to an effectively final local so the lambda can capture this step's number.
            int ii = i;
            MainWindow.runAndWait( () -> {
                // Step i sets alpha to 1 - i/50, so the last step, i = 49, leaves 0.02 rather than
                // zero.
                float state = 1 - (float) ii / 50;
                owner.frame.getPreviewPanel().setAlpha( state );
                owner.frame.getPreviewPanel().repaint();
            } );
            try {
                Thread.sleep( 20 );
            } catch ( InterruptedException ex ) {
                // An interrupt ends the fade early, but the cleanup below still runs.
                break;
            }
        }

        MainWindow.runOnUi( () -> {
            owner.frame.fadeCheckBox.setSelected( false );
        } );

        // Restores full opacity after the loop, whether or not it ran to the end.
        owner.frame.getPreviewPanel().setAlpha( 1 );
        owner.frame.getPhotos().getMetaTable().setFlatFrames( 1 );
        owner.frame.refreshControls();
        return SequenceProperties.decodeString( "" );
    }
}
