/*
 * Reacts to a toggle item on a display options panel. Turning it on first stops the main window if
 * it is running. With fewer than ten photos, it then shows a message and leaves the panel
 * unchanged. Otherwise it hides all entries, clears the three other toggles and shows one entry.
 * Turning it off hides one entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.LocalizedText;
import solvazo.MainWindow;

/** Shows the deflicker entry of a display options panel while its toggle is on, given photos enough. */
public class SelectionListener2 implements ItemListener {
    public final DisplayOptionsPanel panel;
    public final MainWindow main;

    public SelectionListener2(DisplayOptionsPanel panel, MainWindow main) {
        this.panel = panel;
        this.main = main;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (((ToggleItem) e.getItem()).isSelected()) {
            if (main.isRunning()) {
                main.setRunning(false);
            }
            // With 9 photos the return skips every panel change below, although running has
            // already been stopped above.
            if (main.getPhotos().size() < 10) {
                OptionDialogs.showMessage(main, LocalizedText.get(UL.j("")), LocalizedText.get(AZ.j("")), 1);
                return;
            }
            panel.hideAll();
            panel.hdToggle.setSelected(false);
            panel.smoothToggle.setSelected(false);
            panel.lowResToggle.setSelected(false);
            panel.showEntry(UL.j(""));
        } else {
            panel.hideEntry(AZ.j(""));
        }
    }
}
