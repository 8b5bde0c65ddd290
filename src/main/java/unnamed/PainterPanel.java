/*
 * Swing panel that hands every paint call to its RenderDialog's paintPreview, passing the Graphics
 * cast to Graphics2D and itself as the target.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class PainterPanel extends JPanel
{

    //Owner object that paints the panel
    public final RenderDialog renderer;

    public PainterPanel(RenderDialog ldr)
    {
        renderer = ldr;
    }

    @Override
    public void paint(Graphics g)
    {
        renderer.paintPreview((Graphics2D)g, this);
    }
}
