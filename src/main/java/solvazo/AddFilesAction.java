/*
 * Handles a request to add files. It reads a list of paths from the photo list's properties and
 * drops each path whose file no longer exists, removing it from the stored properties and logging
 * it. If any paths remain, it opens an ActionHandler dialog over the main frame with those paths
 * and the current folder path.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import unnamed.ActionHandler;
import unnamed.FormatString;
import unnamed.WaveletTree;

class AddFilesAction implements ActionListener {

    final MainWindow owner;

    @Override
    public void actionPerformed( ActionEvent e ) {
        String[] list = owner.getPhotos().getProperties().getValueArray( WaveletTree.decode( "" ) );

        Vector   keep = new Vector();

        // A path is kept only if File.exists() reports true at this moment. Missing paths are also
        // removed from the stored properties, so later reads no longer return them.
        for ( String name : list ) {
            if ( new File( name ).exists() ) {
                keep.add( name );
            } else {
                owner.getPhotos().getProperties().removeValue( FormatString.decode( "" ), name );
                AppLogger.trace(  "" + name );
            }
        }

        list = (String[]) keep.toArray( new String[0] );
        // The dialog opens only when at least one existing path survived the filter; with an empty
        // list nothing is shown.
        if ( list == null || list.length == 0 ) {
        } else {
            ActionHandler dialog = new ActionHandler( SolvaZoMain.mainFrame, true, list, owner.getFolderPath() );
            dialog.setLocationRelativeTo( SolvaZoMain.mainFrame );
            dialog.setVisible( true );
            dialog.repaint();
        }
    }

    AddFilesAction( MainWindow window ) {
        owner = window;
    }
}
