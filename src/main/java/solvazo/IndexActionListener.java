/*
 * Handler bound to a fixed index. When the folder tree's current file is the folder already loaded
 * in the window, it selects that index in the window. For any other folder it writes the index as
 * a sequence property of that folder without loading it.
 */
package solvazo;

import unnamed.SubsamplingFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.PrefixA;
import unnamed.SequenceProperties;
import unnamed.TreeFileChooserUI;

class IndexActionListener implements ActionListener {

    /**
     * Fixed at construction; the same value is used for the in-window selection and for the stored
     * property.
     */
    final int         index;
    final MainWindow  owner;

    @Override
    public void actionPerformed( ActionEvent e ) {
        File selectedFile = ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile();

        // The comparison is on exact path strings, so two different spellings of the same folder
        // count as different folders.
        if ( selectedFile.getPath().equals( owner.getFolderPath() ) ) {
            owner.selectIndex( index );
        } else {
            String property = SequenceProperties.loadSequenceProperty( selectedFile, PrefixA.decode( "" ) );
            int    stored   = 0;

            if ( property != null ) {
                try {
                    stored = Integer.parseInt( property );
                } catch ( NumberFormatException ex ) {
                }
            }

            // The index is stored as its decimal string; for example, index 2 is written as "2".
            SequenceProperties.writeSequenceProperty( ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile(),
                                                      SubsamplingFilter.j( "" ),
                                                      "" + index );
        }
    }

    IndexActionListener( MainWindow window, int value ) {
        owner = window;
        index = value;
    }
}
