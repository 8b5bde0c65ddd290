/*
 * Receives Swing action events and hands each one unchanged to the import dialog's chooseFiles
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener7
  implements ActionListener
{
  public final ImportDialog handler;

  public DelegatingActionListener7(ImportDialog handler) {
    this.handler = handler;
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    handler.chooseFiles(e);
  }
}
