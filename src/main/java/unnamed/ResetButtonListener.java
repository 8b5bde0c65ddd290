package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The first of the number input panel's choice buttons: closes the dialog with RESULT_FIRST.
 */
public class ResetButtonListener
  implements ActionListener
{
  public final NumberInputPanel target;

  public ResetButtonListener(NumberInputPanel target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    target.handleFirst(event);
  }
}
