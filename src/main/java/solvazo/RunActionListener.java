/*
 * Handler that opens the folder tree's current file through the project actions when
 * SolvaZoMain.features is active and enabled. Otherwise it calls showMessage with a null title and
 * text.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TreeFileChooserUI;

class RunActionListener implements ActionListener {

    final MainWindow owner;

    @Override
    public void actionPerformed( ActionEvent e ) {

        if ( SolvaZoMain.features.isActive() && SolvaZoMain.features.isEnabled() ) {
            owner.projectActions.open( ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile() );
        } else {
            owner.showMessage( null, null, true );
        }
    }

    RunActionListener( MainWindow window ) {
        owner = window;
    }

}
