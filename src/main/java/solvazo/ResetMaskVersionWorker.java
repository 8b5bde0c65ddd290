/*
 * Background task that resets the selected photos of the sequence to defaults. It first sets the
 * sequence mask version from the settings default. Each photo is then reset, has its note cleared
 * and is recalculated, and its row is repainted on the event thread. Its histogram is recomputed
 * only when its reference points moved. Afterwards it restores the toolbar and buttons and asks,
 * blocking until answered, whether to reload previews.
 */
package solvazo;

import unnamed.ReflectUtil;

import solvazo.photo.PreviewPhoto;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.IntHolder;
import unnamed.OptionDialogs;
import unnamed.StringDecoderA;

class ResetMaskVersionWorker extends BackgroundTask<String, Void>
{
   final MainWindow window;
   
   ResetMaskVersionWorker(MainWindow window, String what, String where, boolean determinate)
   {      
      super(what, where, determinate);
      this.window = window;
   }
   
   @Override
   protected String doInBackground()
   {
      try
      {
         window.updateProgress(ReflectUtil.j(""), "", 0, 0);
         int[] selRows;
         // With more than one table row selected, the table's selection is used. A single or empty
         // table selection falls back to the rowSelection model's indices.
         if (window.getTable().getSelectedRowCount() > 1)
            selRows = window.getTable().getSelectedRows();
         else
            selRows = window.rowSelection.getSelectedIndices();
         window.toolPanel.getMaskToggle().setSelected(false);
         // The mask version is set once for the whole sequence, before any photo is reset.
         window.getSequence().setMaskVersion(LRTSettings.getInstance().defaultMaskVersion);
         for (int i = 0; i < selRows.length; i++)
         { 
            window.updateProgress(StringDecoderA.unscramble(""), LocalizedText.translate(ReflectUtil.j("")), i, selRows.length);
            // Each selRows entry is used directly as a sequence index and later as a table row.
            final PreviewPhoto actPhoto = window.getSequence().get(selRows[i]);
            // remember the reference points to detect a change after the reset
            ReferencePoints prevPoints = new ReferencePoints(actPhoto.getAdjustments().getX1(), actPhoto.getAdjustments().getY1(), actPhoto.getAdjustments().getX2(), 
                                                                                          actPhoto.getAdjustments().getY2(), actPhoto.isEdited());
            actPhoto.resetAll(window.getSequence(), false);
            actPhoto.setNote((String)null);
            actPhoto.recalculate();
            final int yo = selRows[i];
            // sameAs compares the saved points with the adjustments after the reset. When they are
            // unchanged, the histogram computation is skipped.
            if (!prevPoints.sameAs(actPhoto.getAdjustments()))
               actPhoto.computeHistogramDefault(window.getSequence(), null);
            MainWindow.runLater(new Runnable()
            {
               public void run()
               {
                  ((PhotoTableModel)window.getTable().getModel()).fireTableRowsUpdated(yo, yo);
               }
            });
         }
      }
      catch (Throwable t)
      {
         // Any Throwable is logged and stops the remaining photos. The finally block then clears
         // progress, signals taskFinished and re-enables the controls.
         AppLogger.error(ReflectUtil.j(""), t);
      }
      finally
      {
         window.updateProgress(StringDecoderA.unscramble(""), "", 0, 0);
         window.taskFinished();
         window.setControlsEnabled(true);
      }
      // These steps run after the finally block, including when the loop failed.
      window.refreshCharts();
      window.getSequence().getMetaTable().resetCounters();
      window.updateSequenceInfo();
      window.setEditMode(false);
      // IntHolder carries the dialog answer out of the Runnable. It stays -1 if the dialog never
      // sets it.
      final IntHolder load = new IntHolder(-1);
      // runAndWait blocks this worker until the dialog is answered, so load is set before it is
      // read below.
      MainWindow.runAndWait(new Runnable()
      {
         public void run()
         {
            window.toolbar.stopButton.setEnabled(false);
            window.processButton.setEnabled(true);
            window.toolbar.startButton.setEnabled(true);
            window.toolbar.getActionButton().setEnabled(true);
            window.toolbar.getPreviewButton().setEnabled(true);
            window.toolbar.exportItem.setEnabled(true);
            window.optionsButton.setEnabled(true);
            window.settingsButton.setEnabled(true);
            int res = -1;
            // Option index 0 is the YES button.
            load.setValue(OptionDialogs.showOptionDialogForResult(window, 
                                                 LocalizedText.translate(StringDecoderA.unscramble("")), 
                                                 LocalizedText.translate(ReflectUtil.j("")), 0,
                                                 3, null, new String[]{LocalizedText.translate("YES"), LocalizedText.translate("")},
                                                 LocalizedText.translate("")));
         }
      });
      // Only the first option reloads previews. Any other value returns the other result string
      // without reloading.
      if (load.getValue() == 0)
      { 
         window.reloadPreviews();
         return ReflectUtil.j("");
      }
      else
         return StringDecoderA.unscramble("");
   }
}
