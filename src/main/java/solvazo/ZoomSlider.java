/*
 * JSlider built from the given orientation, range and start value that keeps a reference to its
 * owner window.
 */
package solvazo;

import javax.swing.JSlider;

@SuppressWarnings("serial")
class ZoomSlider extends JSlider {
	final MainWindow owner;

	ZoomSlider(MainWindow owner, int orientation, int min, int max, int value) {
		super(orientation, min, max, value);
		this.owner = owner;
	}
}
