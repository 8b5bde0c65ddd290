package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SmoothingCheckBoxActionListener implements ActionListener {
    public final FilterPanel target;

    public SmoothingCheckBoxActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSmoothingToggled(event);
    }
}
