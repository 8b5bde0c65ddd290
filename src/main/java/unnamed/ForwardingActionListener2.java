package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to its dialog.
 */
public class ForwardingActionListener2
        implements ActionListener {

    /** The dialog that receives the events. */
    public final ChoiceDialog target;

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onOk(event);
    }

    /**
     * Constructs a new instance of this class.
     *
     * @param target the dialog that receives the events
     */
    public ForwardingActionListener2(
            ChoiceDialog target) {
        this.target = target;
    }
}
