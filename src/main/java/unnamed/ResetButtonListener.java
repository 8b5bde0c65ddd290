package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The reset button of the number input panel (its first choice: closes the dialog with RESULT_FIRST) and of the
 * speed dialog (asks, then resets the speeds).
 */
public class ResetButtonListener
  implements ActionListener
{
  private final ActionListener relay;

  public ResetButtonListener(NumberInputPanel target)
  {
    this.relay = new DelegatingActionListener3(target);
  }

  public ResetButtonListener(SpeedDialog target)
  {
    this.relay = new ActionRelay2(target);
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    relay.actionPerformed(event);
  }
}
