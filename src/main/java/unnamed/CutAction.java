package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The key action that cuts the selection of the text area.
 */
public class CutAction extends AbstractAction {

    public final ContextTextArea target;

    public CutAction(ContextTextArea target, String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.cut();
    }
}
