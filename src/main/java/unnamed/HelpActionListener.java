package unnamed;

import solvazo.MainWindow;

/** Switches off the toggles of a display options panel, as its second row's button is pressed. */
public class HelpActionListener extends ResetActionListener {
    public final MainWindow window;

    public HelpActionListener(DisplayOptionsPanel panel, MainWindow window) {
        super(panel);
        this.window = window;
    }
}
