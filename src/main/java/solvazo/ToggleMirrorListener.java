package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Keeps the toolbar's toggle button in step with whichever toggle button fires this listener,
 * copying the source's selection state to it.
 */
class ToggleMirrorListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {
        JToggleButton source = (JToggleButton) e.getSource();
        JToggleButton target = owner.getToolBar().getToggleButton();

        // The target is set only when the two states differ, so a matching state leaves it
        // untouched.
        if (source.isSelected() != target.isSelected()) {
            target.setSelected(source.isSelected());
        }
    }

    ToggleMirrorListener(MainWindow owner) {
        this.owner = owner;
    }

    final MainWindow owner;
}
