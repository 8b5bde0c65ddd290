package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that forwards the event to a composition dialog.
 */
public class DelegatingActionListener6 implements ActionListener {
	
	/** The source. */
	public final CompositionDialog source;

	@Override
	public void actionPerformed(ActionEvent ae) {
		source.stepStartDown(ae);
	}

	/**
	 * Instantiates a new delegating action listener6.
	 *
	 * @param pp            the pp
	 */
	public DelegatingActionListener6(final CompositionDialog pp) {
		source = pp;
	}

}
