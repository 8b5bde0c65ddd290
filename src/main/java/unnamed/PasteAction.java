package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The key action that pastes the clipboard into the text area while it is editable.
 */
public class PasteAction extends AbstractAction {

    public final ContextTextArea target;

    public PasteAction(ContextTextArea target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (target.isEditable()) {
            target.paste();
        }
    }
}
