/*
 * Makes a text area's enclosing dialog resizable whenever the area's component hierarchy changes,
 * for example when it is placed into a dialog built elsewhere.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.SwingUtilities;

import unnamed.ContextTextArea;

class DialogResizeListener implements HierarchyListener {
    final ContextTextArea component;

    DialogResizeListener(MainWindow owner, ContextTextArea area) {
        this.component = area;
    }

    public void hierarchyChanged(HierarchyEvent e) {
        // The ancestor can be null, or a frame, before the area is attached; only a Dialog
        // ancestor is changed.
        Window window = SwingUtilities.getWindowAncestor(this.component);
        if (window instanceof Dialog) {
            Dialog dialog = (Dialog) window;
            if (!dialog.isResizable()) {
                dialog.setResizable(true);
            }
        }

    }
}
