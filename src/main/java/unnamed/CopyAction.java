package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The key action that copies the selection (or the whole text) of the text area to the clipboard.
 */
public class CopyAction extends AbstractAction {

    public final ContextTextArea target;

    public CopyAction(ContextTextArea target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ContextTextArea.copyTextToClipboard(target);
    }
}
