/*
 * Background task that updates one photo through MainWindow.updatePhoto, then asks the table to
 * repaint column 2 of that row on the event thread. The finally block marks the task finished
 * whether the update completes, is interrupted or throws.
 */
package solvazo;

import unnamed.ConversionException;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.RenderPreset;

import unnamed.BackgroundTask;

class PhotoUpdateWorker extends BackgroundTask
{
   final MainWindow window;
   final int row;
   final boolean force;
   final PreviewPhoto photo;
   
   @Override
   protected String doInBackground()
   {
      try
      {
         // An InterruptedException from this call skips the cell refresh below.
         window.updatePhoto(this.photo, force, row);
         final int rowf = row;
         // The cell refresh is posted to the event thread.
         MainWindow.runLater(new Runnable()
         {         
            @Override
            public void run()
            {
               ((PhotoTableModel)window.getTable().getModel()).fireTableCellUpdated(rowf, 2);
            }
         }
         );
         return ConversionException.j("");
      }
      catch (InterruptedException e)
      {
         // An interrupted update returns a different result string than a completed one.
         return RenderPreset.unscramble((Object) ""); 
      }
      finally 
      { setFinished(true); }
   }

   PhotoUpdateWorker(MainWindow window, String what, String where, boolean determinate, PreviewPhoto photo, boolean force, int row)
   {      
      super(what, where, determinate);
      this.window = window;
      this.photo = photo;
      this.force = force;
      this.row = row;
   }
   
}
