/*
 * Forces the window's preview toggle back on if it has been cleared. It then stores whether the
 * event's item is selected as the preview option and refreshes the view.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PreviewToggleListener2 implements ItemListener {

    @Override
    public void itemStateChanged(ItemEvent evt) {
        if (!owner.previewToggle.isSelected()) {
            owner.previewToggle.setSelected(true);
        }
        owner.viewOptions.setPreviewOption(evt.getStateChange() == ItemEvent.SELECTED);
        owner.refreshView();
    }

    PreviewToggleListener2(MainWindow owner) {
        this.owner = owner;
    }

    final MainWindow owner;
}
