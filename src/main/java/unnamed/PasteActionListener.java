/*
 * Pastes into the context text area when an action event arrives, and does nothing while the area
 * is not editable.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PasteActionListener
  implements ActionListener
{
  public final ContextTextArea target;

  @Override
  public void actionPerformed(ActionEvent e)
  {
    if (target.isEditable()) {
      target.paste();
    }
  }

  public PasteActionListener(ContextTextArea target) {
    this.target = target;
  }
}
