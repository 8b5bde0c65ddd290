package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Switches off the toggles of a display options panel, which hides their entries. */
public class ResetActionListener implements ActionListener {
    public final DisplayOptionsPanel owner;

    public ResetActionListener(DisplayOptionsPanel panel) {
        owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.smoothToggle.setSelected(false);
        owner.lowResToggle.setSelected(false);
        owner.hdToggle.setSelected(false);
        owner.secondaryToggle.setSelected(false);
    }
}
