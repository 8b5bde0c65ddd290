/*
 * Swing panel that hands its whole painting to a CompositionDialog, which draws its preview onto
 * this panel.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class CanvasPanel extends JPanel {

    public final CompositionDialog painter;

    public CanvasPanel(CompositionDialog painter) {
        super();
        this.painter = painter;
    }

    @Override
    public void paint(Graphics g) {
        this.painter.paintPreview((Graphics2D) g, this);
    }
}
