package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that cuts the selection of a text area.
 */
public class CutActionListener implements ActionListener {
	
	/** The source. */
	public final ContextTextArea source;

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(final ActionEvent ae) {
		source.cut();
	}

	/**
	 * Instantiates a new cut action listener.
	 *
	 * @param jta            the textarea
	 */
	public CutActionListener(final ContextTextArea jta) {
		source = jta;
	}

}
