/*
 * Reacts to drags using the frame slider's current value. A plain drag clears the anchor, scrolls
 * the table to the slider's row and sets the history's light frame count to 1. With Control or
 * Shift held, the first drag event records the slider value as the anchor, and later events select
 * the table rows from the anchor to the current slider value.
 */
package solvazo;

import java.awt.event.MouseMotionListener;

class DragSelectionListener implements MouseMotionListener {

    /**
     * Row index where a modifier drag began; -1 means no anchor is set, which the constructor and
     * every plain drag restore.
     */
    int              anchorIndex;
    final MainWindow owner;

    @Override
    public void mouseMoved( java.awt.event.MouseEvent e ) {
    }

    @Override
    public void mouseDragged( java.awt.event.MouseEvent e ) {
        int currentIndex = owner.frameSlider.getValue();

        if ( !e.isControlDown() && !e.isShiftDown() ) {
            anchorIndex = -1;
            owner.getTable().scrollRectToVisible( owner.getTable().getCellRect( currentIndex, 0, true ) );
            owner.getHistory().setLightFrames( 1 );
        } else if ( anchorIndex == -1 ) {
            anchorIndex = owner.frameSlider.getValue();
        } else {
            // Example: anchor 3 with the slider at 7 selects rows 3 through 7; a slider below the
            // anchor selects the same span in reverse.
            owner.getTable().getSelectionModel().setSelectionInterval( anchorIndex, owner.frameSlider.getValue() );
        }
    }

    DragSelectionListener( MainWindow window ) {
        owner = window;
        anchorIndex = -1;
    }
}
