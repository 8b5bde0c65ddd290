/*
 * Receives Swing action events and passes each one unchanged to the number input panel's
 * handleFourth method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionEventRouter
  implements ActionListener
{
  public final NumberInputPanel target;

  public ActionEventRouter(NumberInputPanel target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    target.handleFourth(event);
  }
}
