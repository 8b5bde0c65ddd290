package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * A panel that holds a slider of the options panel.
 */
public class SliderPanel extends JPanel {

	private final JSlider slider;

	public SliderPanel(JSlider slider) {
		super(new BorderLayout());
		this.slider = slider;
		add(slider, BorderLayout.CENTER);
	}

	public SliderPanel() {
		this(new JSlider());
	}

	public JSlider getSlider() {
		return slider;
	}
}
