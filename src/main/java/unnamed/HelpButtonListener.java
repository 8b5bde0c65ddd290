package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The third of the number input panel's choice buttons: closes the dialog with RESULT_THIRD.
 */
public class HelpButtonListener
  implements ActionListener
{
  public final NumberInputPanel target;

  public HelpButtonListener(NumberInputPanel target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    target.handleThird(event);
  }
}
