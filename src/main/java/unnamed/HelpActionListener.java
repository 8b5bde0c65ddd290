package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.MainWindow;

/** Switches off the toggles of a display options panel, as its second row's button is pressed. */
public class HelpActionListener implements ActionListener {
    public final DisplayOptionsPanel owner;
    public final MainWindow window;

    public HelpActionListener(DisplayOptionsPanel panel, MainWindow window) {
        this.owner = panel;
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.hdToggle.setSelected(false);
        owner.secondaryToggle.setSelected(false);
        owner.smoothToggle.setSelected(false);
        owner.lowResToggle.setSelected(false);
    }
}
