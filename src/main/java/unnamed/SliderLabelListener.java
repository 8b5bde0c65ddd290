/*
 * Keeps a label in step with a slider: on every change event it prints the slider's current value
 * to standard output and writes it into the label text.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderLabelListener
        implements ChangeListener
{
    public SliderLabelListener(JSlider s, JLabel label)
    {
        slider = s;
        this.label = label;
    }

    public void stateChanged(ChangeEvent e)
    {
        System.out.println("Value is now: " + slider.getValue());
        label.setText("Current value is: " + slider.getValue());
    }

    public final JSlider slider;
    public final JLabel label;
}
