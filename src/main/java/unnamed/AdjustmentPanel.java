package unnamed;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.geom.CubicCurve2D;

import javax.swing.JPanel;
import javax.swing.JSlider;

import solvazo.MainWindow;

/**
 * The transition of a value over the selected photos: how strongly it is eased (main slider, in
 * percent), the angle at which it leaves the first photo (second slider) and the angle at which it
 * reaches the last photo (third slider, both in degrees), with a preview of the resulting curve.
 */
public class AdjustmentPanel extends JPanel {

    /** The values of the sliders. */
    public static class Params {
        public double amount = 0.5;
        public int secondValue = 60;
        public int thirdValue = 0;
    }

    /** The settings the panel edits. */
    public static class Settings {
        public final Params params = new Params();
    }

    /** Draws the curve from the first to the last photo. */
    public static class CurvePreview extends JPanel {
        private final Params params;
        private boolean descending;

        public CurvePreview(Params params) {
            this.params = params;
            setPreferredSize(new Dimension(200, 120));
            setBackground(new Color(50, 50, 50));
        }

        public void setDescending(boolean descending) {
            this.descending = descending;
            repaint();
        }

        public boolean isDescending() {
            return descending;
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int m = 8;
            double w = getWidth() - 2 * m;
            double h = getHeight() - 2 * m;
            double len = Math.max(0.05, Math.min(1, params.amount));
            double a1 = Math.toRadians(params.secondValue);
            double a2 = Math.toRadians(params.thirdValue);
            // unit square, y upwards: start (0,0), end (1,1); the tangents have the slider angles
            double c1x = len * Math.cos(a1) / 2, c1y = len * Math.sin(a1) / 2;
            double c2x = 1 - len * Math.cos(a2) / 2, c2y = 1 - len * Math.sin(a2) / 2;
            double y0 = descending ? 1 : 0;
            double s = descending ? -1 : 1;
            CubicCurve2D curve = new CubicCurve2D.Double(
                    m, m + h * (1 - y0),
                    m + w * c1x, m + h * (1 - (y0 + s * c1y)),
                    m + w * c2x, m + h * (1 - (y0 + s * c2y)),
                    m + w, m + h * (1 - (y0 + s)));
            g2.setColor(new Color(90, 90, 90));
            g2.drawRect(m, m, (int) w, (int) h);
            g2.setColor(new Color(220, 220, 220));
            g2.setStroke(new BasicStroke(2f));
            g2.draw(curve);
            g2.dispose();
        }
    }

    public final MainWindow mainWindow;
    public final Settings settings = new Settings();
    public final JSlider mainSlider = new JSlider(0, 100, 50);
    public final JSlider secondSlider = new JSlider(0, 90, 60);
    public final JSlider thirdSlider = new JSlider(0, 90, 0);
    public final CurvePreview previewPanel = new CurvePreview(settings.params);

    public AdjustmentPanel(MainWindow mainWindow) {
        super(new BorderLayout(5, 5));
        this.mainWindow = mainWindow;
        JPanel sliders = new JPanel(new GridLayout(3, 1, 0, 5));
        sliders.add(mainSlider);
        sliders.add(secondSlider);
        sliders.add(thirdSlider);
        add(previewPanel, BorderLayout.CENTER);
        add(sliders, BorderLayout.SOUTH);
        SliderChangeListener listener = new SliderChangeListener(this);
        mainSlider.addChangeListener(listener);
        secondSlider.addChangeListener(listener);
        thirdSlider.addChangeListener(listener);
        updateTooltips();
    }

    /**
     * Sets the sliders to the given values, or, with fromSettings, back to the values the
     * settings hold.
     */
    public void setSliderValues(int main, int second, int third, boolean fromSettings) {
        if (fromSettings) {
            main = (int) Math.round(settings.params.amount * 100);
            second = settings.params.secondValue;
            third = settings.params.thirdValue;
        }
        mainSlider.setValue(main);
        secondSlider.setValue(second);
        thirdSlider.setValue(third);
        updateTooltips();
        previewPanel.repaint();
    }

    public void updateTooltips() {
        mainSlider.setToolTipText(String.valueOf(mainSlider.getValue()));
        secondSlider.setToolTipText(String.valueOf(secondSlider.getValue()));
        thirdSlider.setToolTipText(String.valueOf(thirdSlider.getValue()));
    }

    public JSlider getMainSlider() {
        return mainSlider;
    }

    public JSlider getSecondSlider() {
        return secondSlider;
    }

    public JSlider getThirdSlider() {
        return thirdSlider;
    }

    public JSlider getStartAngleSlider() {
        return secondSlider;
    }

    public JSlider getEndAngleSlider() {
        return thirdSlider;
    }

    public CurvePreview getPreview() {
        return previewPanel;
    }

    public CurvePreview getChart() {
        return previewPanel;
    }
}
