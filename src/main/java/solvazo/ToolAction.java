/*
 * Passes the active view's selected value to the main window's handler when triggered, read fresh
 * on each action.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToolAction extends AbstractAction {
   final MainWindow mainWindow;

   ToolAction(MainWindow mainWindow) {
      this.mainWindow = mainWindow;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.mainWindow.handler.apply(this.mainWindow.getActiveView().getSelectedValue());
   }
}
