package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * {@code SecondaryActionListener} forwards action events to
 * {@link FilterPanel#onBrightnessToggled}.
 */
public class SecondaryActionListener implements ActionListener {

    /** The owning filter panel. */
    public final FilterPanel owner;

    /**
     * Instantiates a new secondary action listener.
     *
     * @param owner the owning filter panel
     */
    public SecondaryActionListener(FilterPanel owner) {
        this.owner = owner;
    }

    /**
     * Action performed.
     *
     * @param e the event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onBrightnessToggled(e);
    }
}
