package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Sets the dialog's result to {@link JOptionPane#CLOSED_OPTION} when its window is
 * closing.
 */
public class WindowCloseHandler
extends WindowAdapter
{

	/**
	 * Constructor for {@link WindowCloseHandler}.
	 */
	public WindowCloseHandler(FileChooserDialog owner)
	{
		super();
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void windowClosing(WindowEvent e)
	{
		owner.result = JOptionPane.CLOSED_OPTION;
	}

	/**
	 * {@link FileChooserDialog} that is being handled.
	 */
	public final FileChooserDialog owner;

}
