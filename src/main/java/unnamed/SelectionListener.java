/*
 * Reacts to a toggle item being selected or deselected. Selecting stops the main window if it is
 * running, then either shows a message dialog, when fewer than ten items are selected, or reveals
 * an entry on the control panel. Deselecting hides an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.LocalizedText;
import solvazo.MainWindow;

public class SelectionListener implements ItemListener {

    public final MainWindow main;
    public final ControlPanel2 panel;

    @Override
    public void itemStateChanged(ItemEvent i) {
        if (((ToggleItem) i.getItem()).isSelected()) {
            if (main.isRunning())
                main.setRunning(false);
            if (main.getSelectedItems().size() < 10) {
                String title = LocalizedText.get(DialogStrings.decode(""));
                OptionDialogs.showMessage(main, LocalizedText.get(
                        ArgStrings.decode("")), title,
                        1);
                return;
            }
            panel.showEntry(DialogStrings.decode(""));
        } else
            panel.hideEntry(ArgStrings.decode(""));
    }

    public SelectionListener(ControlPanel2 panel, MainWindow main) {
        this.panel = panel;
        this.main = main;
    }

}
