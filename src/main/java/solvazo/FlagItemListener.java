/*
 * Toggle-button listener that mirrors the button's selection into the meta table's offset frame
 * count, 1 when selected and 0 otherwise. It writes that count as a sequence property of the
 * current folder and then refreshes the controls.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import unnamed.FlatToggleButton;
import unnamed.SequenceProperties;

class FlagItemListener implements ItemListener {

    final MainWindow owner;

    @Override
    public void itemStateChanged( ItemEvent e ) {
        // The event item must be a FlatToggleButton; the cast fails for any other source.
        if ( ( (FlatToggleButton) e.getItem() ).isSelected() ) {
            owner.getPhotos().getMetaTable().setOffsetFrames( 1 );
        } else {
            owner.getPhotos().getMetaTable().setOffsetFrames( 0 );
        }

        // The count is stored as its decimal string, "1" or "0".
        SequenceProperties.writeSequenceProperty( new File( owner.getFolderPath() ), com.drew.imaging.png.prn.j( "" ), "" + owner.getPhotos().getMetaTable().getOffsetFrames() );
        owner.refreshControls();
    }

    FlagItemListener( MainWindow window ) {
        owner = window;
    }
}
