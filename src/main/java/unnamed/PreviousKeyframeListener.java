/*
 * On an action, asks the photo list for the marked photo before the table's selected row, then
 * selects that photo's row and scrolls it into view; nothing changes when no earlier marked photo
 * is found.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import solvazo.photo.PreviewPhoto;

/** Selects the previous keyframe in the photo table. */
public class PreviousKeyframeListener implements ActionListener {
  public final WhiteBalancePanel owner;

  public PreviousKeyframeListener(WhiteBalancePanel owner) {
    this.owner = owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    JTable table = owner.mainWindow.getTable();
    PreviewPhoto keyframe = owner.mainWindow.getPhotos().findPrevMarked(table.getSelectedRow());
    if (keyframe == null) {
      return;
    }
    // The photo's index in the list is used directly as the table row.
    int row = owner.mainWindow.getPhotos().indexOf(keyframe);
    table.setRowSelectionInterval(row, row);
    table.scrollRectToVisible(table.getCellRect(row, 0, true));
  }
}
