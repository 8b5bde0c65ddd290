package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The number input panel's done button: closes the dialog with no choice made.
 */
public class DoneButtonListener
  implements ActionListener
{
  public final NumberInputPanel target;

  public DoneButtonListener(NumberInputPanel target)
  {
    this.target = target;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    target.handleCancel(event);
  }
}
