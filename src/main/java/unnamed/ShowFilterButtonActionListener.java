package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ShowFilterButtonActionListener implements ActionListener {
    public final FilterPanel target;

    public ShowFilterButtonActionListener(FilterPanel panel) {
        this.target = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.offsetDown(event);
    }
}
