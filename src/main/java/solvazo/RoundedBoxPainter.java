/*
 * Swing Painter that fills a dark gray rounded rectangle with 5-pixel corner arcs. It is inset one
 * pixel at the top and left and two pixels at the right and bottom.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class RoundedBoxPainter implements Painter {

    @Override
    public void paint( Graphics2D g, Object object, int width, int height ) {
        g.setColor( Color.DARK_GRAY );
        g.fillRoundRect( 1, 1, width - 3, height - 3, 5, 5 );
    }

}
