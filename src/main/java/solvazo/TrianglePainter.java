/*
 * Swing Painter that fills a right-pointing triangle in the accent color. Its base lies on the
 * left edge and its tip at the middle of the right edge.
 */
package solvazo;

import java.awt.Graphics2D;

import javax.swing.Painter;

class TrianglePainter implements Painter
{
	@Override
	public void paint(Graphics2D g, Object object, int width, int height)
	{
    g.setColor(SolvaZoMain.accentColor);
    int[] xPoints = new int[3];
    int[] yPoints = new int[3];
    xPoints[0] = 0;
    xPoints[1] = 0;
    // For a 10 by 9 area the points are (0,0), (0,8) and (9,4).
    xPoints[2] = width - 1;
    yPoints[0] = 0;
    yPoints[1] = height-1;
    yPoints[2] = height / 2;
    g.fillPolygon(xPoints, yPoints, 3);
	}
}
