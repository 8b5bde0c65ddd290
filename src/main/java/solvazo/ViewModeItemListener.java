/*
 * Turns sync on when the item becomes selected and off when it is deselected; ItemEvent.SELECTED
 * has the value 1.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ViewModeItemListener implements ItemListener {

    final MainWindow owner;

    @Override
    public void itemStateChanged( ItemEvent e ) {
        owner.setSyncEnabled( e.getStateChange() == 1 );
    }

    ViewModeItemListener( MainWindow window ) {
        owner = window;
    }
}
