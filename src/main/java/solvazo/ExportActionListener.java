/*
 * Button handler that runs a project action on the file currently chosen in the folder tree when
 * SolvaZoMain.features is both active and enabled. Otherwise it shows a message to the user
 * instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.TreeFileChooserUI;
import unnamed.TypeAdapter;

class ExportActionListener implements ActionListener {

    final MainWindow owner;

    ExportActionListener( MainWindow window ) {
        owner = window;
    }

    @Override
    public void actionPerformed( ActionEvent e ) {

        if ( SolvaZoMain.features.isActive() && SolvaZoMain.features.isEnabled() ) {
            // The folder tree's UI must be a TreeFileChooserUI, or this cast throws.
            owner.projectActions.run( TypeAdapter.decode( "" ), ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile(), true, true, false );
        } else {
            owner.showMessage( LocalizedText.translate(
                    ( new Fingerprint( new long[] {} ) ).toString() ), null, true );
        }
    }
}
