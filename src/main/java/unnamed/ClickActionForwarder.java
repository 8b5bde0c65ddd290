/*
 * Swing listener that hands every action event unchanged to its DeflickerPanel's onEnableToggled,
 * so the panel keeps the handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClickActionForwarder implements ActionListener {
    public final DeflickerPanel owner;

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        owner.onEnableToggled(actionEvent);
    }


    public ClickActionForwarder(DeflickerPanel owner) {
        this.owner = owner;
    }


}
