/*
 * Forwards each action event it receives to the onCancel handler of the dialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder12 implements ActionListener {
	 public final ConfirmDialog cd;

	   public ActionForwarder12(ConfirmDialog cd) {
	     this.cd = cd;
	   }

	   @Override
	   public void actionPerformed(ActionEvent evt) {
	     cd.onCancel(evt);
	   }

}
