package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to a {@link NumberInputPanel}.
 *
 */
public class ControllerActionListener implements ActionListener {

    public final NumberInputPanel controller;

    /**
     * Constructs a new listener for the given {@link NumberInputPanel}.
     *
     * @param controller the associated {@link NumberInputPanel}
     */
    public ControllerActionListener(final NumberInputPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        controller.handleNoop(actionEvent);
    }
}
