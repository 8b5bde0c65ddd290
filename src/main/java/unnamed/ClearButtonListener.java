/*
 * Forwards the button's action event to the NumberInputPanel's handleSecond method and does
 * nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClearButtonListener implements ActionListener {
	
	public final NumberInputPanel target;

	public void actionPerformed(ActionEvent e) {
		target.handleSecond(e);
	}

	public ClearButtonListener(NumberInputPanel target) {
		super();
		this.target = target;
	}

}
