/*
 * Forwards every action event it receives to the cancel handler of the render dialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder22
	implements ActionListener {
	public final RenderDialog target;

	public ActionForwarder22(RenderDialog dialog)
	{
		target = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		target.onCancel(event);
	}
}
