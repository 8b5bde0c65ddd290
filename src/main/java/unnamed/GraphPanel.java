/*
 * Plots a curve model as an orange polyline of sampled points; the no-argument form starts from a
 * new SplineCurve and adds a series toggle and panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class GraphPanel extends JPanel {
    public SplineCurve model;
    /**
     * Pixels kept free above and below the plot: subtracted twice from the height and added to
     * each y.
     */
    private final int padding = 6;
    private int sampleCount = 50;

    private boolean inverted = true;
    private final SeriesPanel seriesPanel = new SeriesPanel();
    private final JToggleButton seriesToggle = new JToggleButton();

    public GraphPanel(SplineCurve model) {
        this.model = model;
    }

    /**
     * The main window's graph options: a toggle that switches the preview to drawing all series,
     * and the panel that chooses them, shown while the toggle is on.
     */
    public GraphPanel() {
        this(new SplineCurve());
        setLayout(new BorderLayout());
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

    /**
     * Maps sample i to x = i * width / sampleCount and a value to y = value * height; with width
     * 500, sample 10 gives x 100, and 0.5 at height 200 gives y 100. Panels 5 pixels wide or less
     * draw nothing.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        int cellSize = 1;
        int width = getSize().width - cellSize;
        int height = (getSize().height - cellSize - (2 * padding));

        // -1 means no previous point, so the first sample draws no segment.
        int iy0 = -1; // y coord for last cell
        int ix0 = -1; // x coord for last cell
        int y0 = -cellSize;  // y coordinate for current cell
        int x0 = -cellSize;  // x coordinate for current cell

        if (g2 != null && width > 5) {
            Vector values = model.generateSequence(sampleCount);
            for (int sample = 0; sample < values.size(); sample++) {
                g2.setColor(Color.ORANGE);
                x0 = (sample * width / sampleCount);
                y0 = (int) NumberFormatUtils.round((double) values.get(sample) * height, 0);
                // By default larger values sit lower because Swing's y grows downward; turning
                // inversion off flips this.
                if (!inverted) {
                    y0 = height - y0;
                }
                if (ix0 > -1 && iy0 > -1) {
                    g2.drawLine(ix0, iy0 + padding, x0, y0 + padding);
                }
                ix0 = x0;
                iy0 = y0;
            }
        }
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
