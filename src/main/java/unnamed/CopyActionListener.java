/*
 * Listener bound to one ContextTextArea that, on any action event, copies its selection or full
 * text to the system clipboard.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CopyActionListener implements ActionListener {
    public final ContextTextArea owner;

    public CopyActionListener(ContextTextArea owner){
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ContextTextArea.copyTextToClipboard(this.owner);
    }
}
