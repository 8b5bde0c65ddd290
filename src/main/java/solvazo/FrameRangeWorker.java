/*
 * Background task that reloads one field, or the group of six crop fields, for every photo in the
 * sequence. For each field it walks all photos while reporting progress. It then queues a refresh
 * of that table column, column 1 and the chart panel on the event thread. After the loop it clears
 * progress, refreshes the charts and tells the window the task finished.
 */
package solvazo;

import com.adobe.internal.xmp.XMPException;

import solvazo.photo.PreviewPhoto;

import unnamed.BackgroundTask;
import unnamed.SuffixKeys;

class FrameRangeWorker extends BackgroundTask<String, Void>
{
   final MainWindow window;
   final boolean skipLocked;
   final int startRow;
   
   @Override
   public String doInBackground()
   {
      // startRow is a table column index, and subtracting the offset gives the field index. For
      // example, with an offset of 3 and startRow 10, field 7 is reloaded.
      int min = startRow - PhotoTableModel.extraColumnOffset;
      int max = min;
      // a column inside the group covers the whole group
      if (min >= PreviewPhoto.COL_CROP_FIRST &&  
          min <= PreviewPhoto.COL_CROP_FIRST + 5)
      {
         // For example, COL_CROP_FIRST + 2 widens to COL_CROP_FIRST through COL_CROP_FIRST + 5, so
         // six fields are reloaded.
         min = PreviewPhoto.COL_CROP_FIRST;
         max = PreviewPhoto.COL_CROP_FIRST + 5;
      }
      try
      {
         // Here row is a field index, not a table row.
         for (int row = min; row <= max; row++)
         {               
            for (int i = 0; i < window.getSequence().size(); i++)
            {
               // The progress maximum is size - 1, so the last photo reports a full bar.
               window.updateProgress(SuffixKeys.unscramble(""), 
                                               LocalizedText.translate(com.drew.tools.nul.j("")), 
                                               i, 
                                               window.getSequence().size() - 1);
               // With skipLocked, photos whose isEdited is true keep their current value.
               if (skipLocked)
               {
                  if (!window.getSequence().get(i).isEdited())
                     window.getSequence().get(i).loadFieldValue(row);
               }
               else
               {
                  window.getSequence().get(i).loadFieldValue(row);
               }
            }
            // The loop variable is copied into a final local so the Runnable can capture it.
            final int yo = row;
            // Table and chart updates are posted to the event thread rather than made from this
            // worker thread.
            MainWindow.runLater(new Runnable()
            {            
               @Override
               public void run()
               {
                  ((PhotoTableModel)window.getTable().getModel()).refreshColumn(yo + PhotoTableModel.extraColumnOffset);
                  ((PhotoTableModel)window.getTable().getModel()).refreshColumn(1);
                  window.getChartPanel().repaint();
               }
            }
            );
            
         }
      }
      catch (XMPException pf)
      {
         // An XMPException stops all remaining fields and photos and shows an alert. The cleanup
         // below still runs.
         AppLogger.warn("" + pf.getMessage());
         window.showAlert(LocalizedText.translate(SuffixKeys.unscramble("")), 
                                                  LocalizedText.translate(com.drew.tools.nul.j("")));
      }
      // Zero progress values clear the progress display.
      window.updateProgress(SuffixKeys.unscramble(""), "", 0, 0);
      window.refreshCharts();
      window.taskFinished();
      return null;
   }

   FrameRangeWorker(MainWindow window, String where, String what, boolean determinate, int startRow, boolean skipLocked)
   {
      super(where, what, determinate);
      this.window = window;
      this.startRow = startRow;
      this.skipLocked = skipLocked;
   }
}
