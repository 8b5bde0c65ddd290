/*
 * Swing action that cancels the owner window's work, but only while the window reports itself
 * busy; otherwise it does nothing.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CancelAction extends AbstractAction {

    final MainWindow owner;

    @Override
    public void actionPerformed( ActionEvent e ) {
        if ( owner.isBusy() ) {
            owner.cancelWork();
        }
    }

    public CancelAction( MainWindow window ) {
        super();
        owner = window;
    }
}
