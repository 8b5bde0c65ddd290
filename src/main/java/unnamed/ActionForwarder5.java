package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder5 implements ActionListener {
	
	public final NumberInputPanel target;

	public void actionPerformed(ActionEvent e) {
		target.handleSecond(e);
	}

	public ActionForwarder5(NumberInputPanel target) {
		super();
		this.target = target;
	}

}
