/*
 * Reacts to item changes by reading the panel's optionBox, not the event. When it is selected, the
 * panel hides everything, recording stops, filterBox and autoBox are cleared and one entry is
 * shown; otherwise one entry is hidden.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;

public class CheckBoxListener2 implements ItemListener {
    public final OptionsPanel panel;
    public final MainWindow recorder;

    public CheckBoxListener2(OptionsPanel panel, MainWindow recorder) {
        this.panel = panel;
        this.recorder = recorder;
    }

    public void itemStateChanged(ItemEvent e) {
        if (this.panel.optionBox.isSelected()) {
            this.panel.hideAll();
            this.recorder.setRunning(false);
            this.panel.filterBox.setSelected(false);
            this.panel.autoBox.setSelected(false);
            this.panel.showEntry(Content.decodeString(""));
        } else {
            this.panel.hideEntry(ToolTips.decodeString(""));
        }
    }
}
