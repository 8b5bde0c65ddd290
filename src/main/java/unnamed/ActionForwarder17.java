/*
 * Adapts a CompositionDialog method to ActionListener: every action event is handed unchanged to
 * stepOffsetUp on the dialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder17 implements ActionListener {

   public final CompositionDialog target;

   public ActionForwarder17(CompositionDialog target) {
      super();
      this.target = target;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      this.target.stepOffsetUp(event);
   }
}
