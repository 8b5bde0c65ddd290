/*
 * Forwards every action event it receives, unchanged, to the target panel's onDecrement method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder11 implements ActionListener

{

  public final DeflickerPanel target;

  public ActionForwarder11(final DeflickerPanel target1)

  {

    target = target1;

  }



  @Override
  public void actionPerformed(final ActionEvent event)

  {

    target.onDecrement(event);

  }



}
