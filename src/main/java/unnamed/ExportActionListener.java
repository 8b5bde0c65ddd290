/*
 * Forwards every action event it receives to sharpnessUp on the FilterPanel passed to its
 * constructor, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExportActionListener
implements ActionListener
{
	/** the owner. */
	public final FilterPanel panel;

	/**
	 * Default constructor for {@link ExportActionListener}.
	 * 
	 */
	public ExportActionListener(FilterPanel panel)
	{
		super();

		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override // ActionListener
	public void actionPerformed(ActionEvent event)
	{
		panel.sharpnessUp(event);
	}
}
