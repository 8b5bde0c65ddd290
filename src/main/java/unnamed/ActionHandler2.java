/*
 * Routes each action event to the RenderDialog given at construction, passing the unchanged event
 * to its onDeletePresets handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionHandler2 implements ActionListener {
	public final RenderDialog target;

	@Override
	public void actionPerformed(final ActionEvent event) {
		this.target.onDeletePresets(event);
	}

	public ActionHandler2(final RenderDialog target) {
		super();
		this.target = target;
	}
}
