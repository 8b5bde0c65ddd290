/*
 * Reacts to each item event of the panel's HD toggle by reading the toggle's current state, not
 * the event. While the toggle is selected, it hides all entries, calls setRunning(false) on the
 * window, clears the smooth, low-resolution and secondary toggles, and shows one settings entry.
 * On deselection it hides an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

/** Shows the settings entry of a display options panel while its HD toggle is on. */
public class HdToggleListener implements ItemListener {
    public final DisplayOptionsPanel panel;
    public final MainWindow window;

    public HdToggleListener(DisplayOptionsPanel panel, MainWindow window) {
        this.panel = panel;
        this.window = window;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (panel.hdToggle.isSelected()) {
            panel.hideAll();
            window.setRunning(false);
            // These three toggles are cleared every time the HD toggle is turned on, so none of
            // them stays selected alongside it.
            panel.smoothToggle.setSelected(false);
            panel.lowResToggle.setSelected(false);
            panel.secondaryToggle.setSelected(false);
            panel.showEntry(AZ.j(""));
        } else {
            panel.hideEntry(UL.j(""));
        }
    }
}
