/*
 * Handler that toggles a flag for the folder chosen in the folder tree. For the folder already
 * loaded in the window, it toggles the flagged state based on the offset frame count. For any
 * other folder, it reads a stored sequence property as an integer and writes back the opposite 0/1
 * value.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.IndexedLabel;
import unnamed.SequenceProperties;
import unnamed.StringDecoderA;
import unnamed.TreeFileChooserUI;

class RatingActionListener implements ActionListener {

    final MainWindow owner;

    @Override
    public void actionPerformed( ActionEvent e ) {
        File selectedFile = ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile();

        if ( selectedFile.getPath().equals( owner.getFolderPath() ) ) {
            // Passes true when the offset count is 0, so the new state is the inverse of the
            // current one.
            owner.toggleFlagged( owner.getPhotos().getMetaTable().getOffsetFrames() == 0 );
        } else {
            String property = SequenceProperties.loadSequenceProperty( selectedFile, IndexedLabel.unscramble( "" ) );
            // A missing or non-numeric property leaves seed at 0, which the next step turns into
            // 1.
            int    seed     = 0;

            if ( property != null ) {
                try {
                    seed = Integer.parseInt( property );
                } catch ( NumberFormatException ex ) {
                }
            }

            // Only a stored 1 becomes 0; a stored 0, 2 or any other value becomes 1.
            int value = seed == 1 ? 0 : 1;
            SequenceProperties.writeSequenceProperty( ( (TreeFileChooserUI) owner.folderTree.getUI() ).getCurrentFile(),
                                                      StringDecoderA.decode( "" ),
                                                      value + "" );
        }
    }

    RatingActionListener( MainWindow window ) {
        owner = window;
    }
}
