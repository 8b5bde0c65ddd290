/*
 * Paints control points as red 4-pixel squares and the spline as blue 2-pixel dots, scaling unit
 * coordinates by the panel's size. The constructor builds the Spline from two fixed points. main
 * only constructs the panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class CurvePanel extends JPanel {

	public Spline spline;

	public float[][] points;

	public static void main(String[] args) {
		new CurvePanel();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if ((points == null) || (points.length == 0)) {
			return;
		}
		int w = getSize().width;
		int h = getSize().height;
		for (int i = 0; i < points.length; i++) {
			g.setColor(Color.RED);
			g.fillRect(((int) (points[i][0] * w)), (int) (points[i][1] * h), 4, 4);
		}
		g.setColor(Color.BLUE);
		for (int i = 0; i < (points.length - 1); i++) {
			float u = points[i][0];
			float v = points[i + 1][0];
			float inc = .01f;
			// Samples each span between consecutive x values in steps of 0.01. The span from 0 to
			// 0.2 gives about 20 dots.
			for (float j = u; j < v; j = j + inc) {
				float[] p = null;
				p = spline.pointAt(j);
				g.fillRect(((int) (p[0] * w)), (int) (p[1] * h), 2, 2);
			}
		}
	}

	public CurvePanel() {
		setSize(640, 480);
		setVisible(true);

		points = new float[2][2];
		points[0][0] = 0;
		points[0][1] = 0.2f;
		points[1][0] = 0.2f;
		points[1][1] = 0.4f;
		spline = new Spline(points);
	}

}
