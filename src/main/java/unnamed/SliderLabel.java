package unnamed;

import javax.swing.JLabel;

/**
 * A label that a slider makes for one of its standard values.
 */
public class SliderLabel extends JLabel {

    public SliderLabel(String text) {
        super(text, CENTER);
    }
}
