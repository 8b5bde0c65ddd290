/*
 * Forwards every action event, whatever its source, to its AdjustmentPanel as setSliderValues(-1,
 * -1, -1, true).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ControllerActionListener2 implements ActionListener {

	public final AdjustmentPanel owner;

	public ControllerActionListener2(AdjustmentPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.setSliderValues(-1, -1, -1, true);
	}

}
