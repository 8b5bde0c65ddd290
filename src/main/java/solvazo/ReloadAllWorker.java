/*
 * Background task that reloads every photo of the sequence from the window's current photo list,
 * recalculates it and repaints its table row on the event thread. After the loop, whether or not
 * it failed, it takes properties from the photo list and clears the modified flag. It then reloads
 * settings and refreshes sequence info, session, charts, status bar and progress.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.IndexedLabel;
import unnamed.ListProperties;
import unnamed.StringDecoderA;

class ReloadAllWorker extends BackgroundTask<String, Void>
{   
   final MainWindow window;
   
   @Override
   protected String doInBackground()
   {
      try
      {
         // Sequence photo i is paired with element i of currentPhoto, so currentPhoto must hold at
         // least as many entries as the sequence.
         for (int i = 0; i < window.getSequence().size(); i++)
         {
            // Here the progress maximum is the full sequence size.
            window.updateProgress(StringDecoderA.unscramble(""), 
                                               LocalizedText.translate(IndexedLabel.unscramble("")), 
                                               i, 
                                               window.getSequence().size());      
            window.reloadPhoto(window.getSequence().get(i), window.currentPhoto.get(i), true, true);
            // Recalculation runs after the reload so it works on the reloaded data.
            window.getSequence().get(i).recalculate();
            // A final copy of the index lets the Runnable capture it.
            final int ii = i;
            MainWindow.runLater(new Runnable()
            {
               public void run()
               {
                  window.getTableModel().fireTableRowsUpdated(ii, ii);
               }
            });                   
         }
      }
      catch (Exception ex)
      {
         // Any exception ends the loop early and leaves the remaining photos as they were. An
         // error notice is shown and the exception logged, and the finalisation below still runs.
         window.showErrorNotice(LocalizedText.translate(StringDecoderA.unscramble("")), 
                                                                                                                                                   LocalizedText.translate(IndexedLabel.unscramble("")) + "" + LocalizedText.translate(StringDecoderA.unscramble("")), true);
         AppLogger.error(IndexedLabel.unscramble(""), ex);
      }
      // The sequence properties are replaced with a ListProperties built from currentPhoto's
      // properties before the extra key is set below.
      window.getSequence().setProperties(new ListProperties(window.currentPhoto.getProperties()));
      window.setModified(false);
      window.getSequence().getProperties().put(StringDecoderA.unscramble(""), "");
      
      SolvaZoMain.loadSettings(null, window.getSequence(), false);
      window.updateSequenceInfo();
      window.session.setSequence(window.getSequence());
      window.refreshCharts();
      window.getStatusBar().update(SolvaZoMain.mainFrame.getStatus());
      // taskFinished is called before the final progress update and trace.
      window.taskFinished();
      window.updateProgress(IndexedLabel.unscramble(""),
                                                                     LocalizedText.translate(StringDecoderA.unscramble("")), 
                                                                     0, 
                                                                     0);
      AppLogger.trace("" + window.getSequence().size() + "");
      return IndexedLabel.unscramble("");
   }

   ReloadAllWorker(MainWindow window, String where, String what, boolean determinate)
   {      
      super(where, what, determinate);
      this.window = window;
   }
   
}
