package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event it receives, unchanged, to the onApplyClicked method of the
 * SpeedDialog given at construction.
 */
public class ActionRelay2 implements ActionListener {

    public final SpeedDialog target;

    public ActionRelay2(final SpeedDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(final ActionEvent arg0) {
        this.target.onApplyClicked(arg0);
    }
}
