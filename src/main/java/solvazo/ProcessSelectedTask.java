/*
 * Background task that resets analysis data for photos. It works on the selected table rows when
 * more than one is selected, and otherwise on every index the table model lists. For each photo it
 * reloads metadata and recomputes the histogram if the reload changed its adjustment points. It
 * also clears the profile, mean, brightness, deflicker and target values, deletes the preview and
 * refreshes the table row. Afterwards it reloads the chosen photos, resets previews, saves
 * settings and reports any metadata failure in one message. If the list is non-empty, it prepares
 * the first photo and the controls and enables the export start button.
 */
package solvazo;

import solvazo.photo.PreviewPhoto;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.PhotoProfile;
import unnamed.ProcessingTexts;
import unnamed.StringLookupF;

class ProcessSelectedTask extends BackgroundTask<String, Void> {

    final MainWindow owner;

    @Override
    protected String doInBackground() {

        try {
            owner.showProgress( StringLookupF.decode( "" ), "", 0, 0 );
            int[] selection = null;

            // With zero or one selected row the whole sequence is processed, so a single selected
            // row is never processed on its own.
            if ( owner.getTable().getSelectedRowCount() <= 1 ) {
                selection = ( (PhotoTableModel) owner.getTable().getModel() ).getIndices();
            } else {
                selection = owner.getTable().getSelectedRows();
            }

            boolean error = false;

            // The mask version is reset to the default from settings before any photo is touched.
            owner.getPhotos().setMaskVersion( LRTSettings.getInstance().defaultMaskVersion );
            // The loop stops early when the thread is interrupted or the task is cancelled. Photos
            // already handled keep their cleared values, and the steps after the loop still run.
            for ( int i = 0; i < selection.length && !Thread.currentThread().isInterrupted() && !isCancelled(); i++ ) {
                owner.showProgress( ProcessingTexts.decode(
                        "" ), LocalizedText.translate(
                                StringLookupF.decode(
                                        "" ) ), i, selection.length );
                PreviewPhoto       p   = owner.getPhotos().get( selection[i] );
                // Snapshot of the adjustment's two points and edited flag, taken before
                // reloadMetadata so the comparison below can tell whether reloading changed them.
                ReferencePoints ref = new ReferencePoints( p.getAdjustments().getX1(), p.getAdjustments().getY1(), p.getAdjustments().getX2(),
                                                              p.getAdjustments().getY2(), p.isEdited() );

                // A failed reload is remembered for the final message but does not skip this
                // photo; the remaining resets still apply to it.
                if ( !p.reloadMetadata( owner.getPhotos() ) ) {
                    error = true;
                }

                if ( !ref.sameAs( p.getAdjustments() ) ) {
                    p.computeHistogramDefault( owner.getPhotos(), null );
                }

                p.setProfile( (PhotoProfile) null );
                p.setHistogramMean( (Double) null );
                p.setMeanBrightness( (Double) null );
                p.setDeflickerValue( (Double) null );
                p.setDeflickerAmount( (Double) null );
                p.setTarget( (Double) null );
                p.deletePreview();

                // Copied into a local so the lambda captures this iteration's row index.
                int index = selection[i];

                MainWindow.runOnUi( () -> {
                    ( (PhotoTableModel) owner.getTable().getModel() ).fireTableRowsUpdated( index, index );
                } );
                owner.updateView();
            }

            owner.showProgress( ProcessingTexts.decode( "" ), "", 0, 0 );
            // selectIndices receives the full index array, including any rows the loop did not
            // reach if it stopped early.
            owner.loadPhotos( owner.getPhotos().selectIndices( selection ), false );
            owner.resetPreviews();
            owner.saveSettings();

            if ( error ) {
                owner.showMessage( LocalizedText.translate(
                        StringLookupF.decode( "" ) ),
                                   LocalizedText.translate(
                                           ProcessingTexts.decode( "" ) ) + ""
                                                   + LocalizedText.translate(
                                                           StringLookupF.decode(
                                                                   "" ) ), true );
            }
        } catch ( Throwable e ) {
            // Any Throwable from the loop or the reload is logged; the finally block still
            // repaints the table and clears the processing flag.
            AppLogger.error( ProcessingTexts.decode( "" ), e );
        } finally {
            owner.repaintTable();
            owner.setProcessing( false );
        }

        // Runs after the finally block whether or not processing failed, but only when the photo
        // list has at least one entry.
        if ( owner.getPhotos().size() > 0 ) {
            owner.getPhotos().get( 0 ).setMode( 4 );
            owner.updateDisplay();
            owner.setSyncEnabled( owner.syncCheckBox.isSelected() );
            owner.getPhotos().getMetaTable().resetCounters();
            owner.getPhotos().getMetaTable().setSequenceIndex( 1 );
            owner.refreshControls();
            MainWindow.runOnUi( () -> {
                owner.exportPanel.startButton.setEnabled( true );
            } );
        }

        return StringLookupF.decode( "" );
    }

    ProcessSelectedTask( MainWindow window, String title, String description, boolean blocking ) {
        super( title, description, blocking );
        owner = window;
    }
}
