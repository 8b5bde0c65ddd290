/*
 * Forwards every action event it receives, unchanged, to the owning dialog's stepStripesDown
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder21 implements ActionListener
{
   public final CompositionDialog owner;

   public ActionForwarder21(final CompositionDialog owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(final ActionEvent e)
   {
      owner.stepStripesDown(e);
   }
}
