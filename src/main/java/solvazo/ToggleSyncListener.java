/*
 * Keeps the toolbar panel's linked toggle button in step with whichever toggle button fires this
 * listener.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener implements ActionListener {
   final MainWindow mainWindow;

   @Override
   public void actionPerformed(ActionEvent event) {
      // Only JToggleButton sources work here; any other source throws ClassCastException.
      JToggleButton source = (JToggleButton)event.getSource();
      JToggleButton linked = this.mainWindow.getToolbarPanel().getLinkedToggleButton();
      // The linked button is set only when the two states differ.
      if (source.isSelected() != linked.isSelected()) {
         linked.setSelected(source.isSelected());
      }
   }

   ToggleSyncListener(MainWindow mainWindow) {
      this.mainWindow = mainWindow;
   }
}
