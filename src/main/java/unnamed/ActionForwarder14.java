/*
 * Adapts AWT action events to an ActionHandler: every event received is passed unchanged to the
 * target's handleAction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder14 implements ActionListener {
   public final ActionHandler target;

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.handleAction(event);
   }

   public ActionForwarder14(ActionHandler target) {
      this.target = target;
   }
}
