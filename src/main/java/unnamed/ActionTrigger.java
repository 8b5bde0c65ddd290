/*
 * Action listener that, on any action event, sets the adjustment panel's sliders to one fixed set
 * of values.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionTrigger implements ActionListener {
    public final AdjustmentPanel panel;

    @Override
    public void actionPerformed( final ActionEvent e ) {
        this.panel.setSliderValues( 50, 60, 0, false );
    }

    public ActionTrigger(final AdjustmentPanel panel) {
        this.panel = panel;
    }
}
