/*
 * Forwards every action event it receives, unchanged, to the owning CompositionDialog's
 * stepStartUp method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OwnerActionListener2 implements ActionListener {

    public final CompositionDialog owner;

    public OwnerActionListener2(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.stepStartUp(e);
    }
}
