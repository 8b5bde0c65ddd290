package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SideButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public SideButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.brightnessDown(event);
    }
}
