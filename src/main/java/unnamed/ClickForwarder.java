/*
 * Forwards each mouse click to handleSliderMouse on the given ValueSliderPanel. Other mouse events
 * keep MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ClickForwarder extends MouseAdapter {

	public final ValueSliderPanel handler;
	
	@Override
	public void mouseClicked(MouseEvent e) {
		handler.handleSliderMouse(e);
	}

	public ClickForwarder(ValueSliderPanel handler) {
		this.handler = handler;
	}	
}
