/*
 * Swing Painter that draws a one-pixel, nearly black horizontal line across the vertical middle of
 * the given area.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class DividerPainter implements Painter {

    @Override
    public void paint( Graphics2D g, Object object, int width, int height ) {
        g.setColor( new Color( 20, 20, 20 ) );
        // For height 10 the line is drawn at y = 4.
        g.fillRect( 0, height / 2 - 1, width, 1 );
    }
}
