package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RenderActionListener
implements ActionListener
{
	/** the owner. */
	public final ActionHandler owner;

	/**
	 * Default constructor for {@link RenderActionListener}.
	 * 
	 * @param owner
	 *        owner.
	 */
	public RenderActionListener(ActionHandler owner)
	{
		super();
		this.owner = owner;
	}

	/** {@inheritDoc} */
	@Override
	public void actionPerformed(ActionEvent event)
	{
		owner.handle(event);
	}
}
