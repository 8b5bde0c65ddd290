package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * {@code OwnerActionListener} forwards action events to the owning
 * {@code FilterPanel}.
 */
public class OwnerActionListener implements ActionListener {

    /** The owning filter panel. */
    public final FilterPanel owner;

    /**
     * Instantiates a new owner action listener.
     *
     * @param owner
     *        the owning filter panel
     */
    public OwnerActionListener(FilterPanel owner) {
        this.owner = owner;
    }

    /**
     * Action performed.
     *
     * @param e
     *        the event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onRecalculate(e);
    }
}
