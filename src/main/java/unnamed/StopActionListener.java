/*
 * Action listener that stops work by calling setRunning(false) on the owner panel's main window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StopActionListener implements ActionListener
{
   public final WhiteBalancePanel owner;
   
   public StopActionListener(WhiteBalancePanel owner) {
      this.owner = owner;
   }
   
   @Override
   public void actionPerformed(ActionEvent e)
   {
      owner.mainWindow.setRunning(false);
   }
}
