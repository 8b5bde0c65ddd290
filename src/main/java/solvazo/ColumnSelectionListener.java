/*
 * Mirrors a checkbox's selected state onto the header renderers of a contiguous run of table
 * columns. The field range is looked up by name on PreviewPhoto, and each field index is shifted
 * by PhotoTableModel.extraColumnOffset to reach its table column.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.photo.PreviewPhoto;

import unnamed.CheckBoxCellRenderer;
import unnamed.EndColumnText;
import unnamed.StartColumnText;

class ColumnSelectionListener implements ItemListener
{
   final MainWindow window;
   
   @Override
   public void itemStateChanged(ItemEvent e)
   {
      int min = PreviewPhoto.indexOfField(StartColumnText.unscramble(""));
      int max = PreviewPhoto.indexOfField(EndColumnText.unscramble(""));
      // Both bounds are inclusive; if max is below min, no header changes.
      for (int i = min; i <= max; i++)
      {
         // The header renderer must be a CheckBoxCellRenderer, or the cast throws
         // ClassCastException.
         CheckBoxCellRenderer cbcr = ((CheckBoxCellRenderer)window.getTableColumn(i + PhotoTableModel.extraColumnOffset).getHeaderRenderer());
         // Any state other than DESELECTED counts as selecting.
         if (e.getStateChange() != ItemEvent.DESELECTED)
            cbcr.select();
         else
            cbcr.deselect();
      }
   }

   ColumnSelectionListener(MainWindow window)
   {      
      this.window = window;
   }
   
}
