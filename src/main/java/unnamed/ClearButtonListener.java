package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The second of the number input panel's choice buttons: closes the dialog with RESULT_SECOND.
 */
public class ClearButtonListener
  implements ActionListener
{
  public final NumberInputPanel target;

  public ClearButtonListener(NumberInputPanel target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    target.handleSecond(event);
  }
}
