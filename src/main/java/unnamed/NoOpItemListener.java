package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item listener that ignores all events.
 */
public class NoOpItemListener implements ItemListener {

    public NoOpItemListener(WhiteBalancePanel f) {
    };

    @Override
    public void itemStateChanged(ItemEvent arg0) {
    }

}
