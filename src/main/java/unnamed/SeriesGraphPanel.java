package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The main window's graph options: a toggle that switches the preview to drawing all series,
 * and the panel that chooses them, shown while the toggle is on.
 */
public class SeriesGraphPanel extends JPanel {

    private final SeriesPanel seriesPanel = new SeriesPanel();
    private final JToggleButton seriesToggle = new JToggleButton();

    public SeriesGraphPanel() {
        super(new BorderLayout());
        add(seriesToggle, BorderLayout.NORTH);
        add(seriesPanel, BorderLayout.CENTER);
        seriesPanel.setVisible(false);
        seriesToggle.addItemListener(e -> seriesPanel.setVisible(seriesToggle.isSelected()));
    }

    public SeriesPanel getSeriesPanel() {
        return seriesPanel;
    }

    public JToggleButton getSeriesToggle() {
        return seriesToggle;
    }
}
