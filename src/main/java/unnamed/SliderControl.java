/*
 * A slider panel whose integer range comes from its parameter. init sets the bounds from the
 * parameter's minimum and maximum. Slider changes update the text field, and the owner is notified
 * on mouse actions only when the value differs from the last one reported. Both owner and
 * parameter are inherited state that init is expected to set up.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

public class SliderControl extends ValueSliderPanel
implements EnableableTarget {
    @Override
    public void init(String name, String label, WhiteBalancePanel panel, int index) {
        super.init(name, label, panel, index);
        ScaledSlider slider = (ScaledSlider)this.getSlider();
        // The parameter is refreshed first so that the bounds read next are current. Both bounds
        // are truncated to int, so 2500.9 becomes 2500.
        this.parameter.refresh();
        double minimum = this.parameter.getMinimum();
        double maximum = this.parameter.getMaximum();
        slider.setMajorTickSpacing(1000);
        slider.setMinorTickSpacing(500);
        slider.setMaximum((int)maximum);
        slider.setMinimum((int)minimum);
    }

    @Override
    public void onSliderChanged(ChangeEvent changeEvent) {
        // Change events arriving before the owner and parameter are set, such as during
        // construction, are ignored.
        if (this.owner == null || this.parameter == null) return;
        ScaledSlider source = (ScaledSlider)changeEvent.getSource();
        this.valueField.setText("" + source.getValue());
    }

    public SliderControl() {
        // The defaults of 2000 to 50000, starting at 5000, apply until init replaces the bounds.
        this.slider = new ScaledSlider();
        this.slider.setMinimum(2000);
        this.slider.setMaximum(50000);
        this.slider.setValue(5000);
    }

    @Override
    public void onMouseAction(MouseEvent event) {
        ScaledSlider source = (ScaledSlider)event.getSource();
        // Repeated events with an unchanged value do not reach the owner; lastValue records the
        // last value sent.
        if (source.getValue() == this.lastValue) return;
        this.lastValue = source.getValue();
        this.owner.onValueChanged(this.parameter, source.getValue());
    }

    @Override
    public void setValue(Object value) {
        // A Double is truncated through intValue and an Integer is used as is. Any other type,
        // including null, leaves the slider unchanged.
        if (value instanceof Double) {
            this.slider.setValue(((Double)value).intValue());
            return;
        }
        if (!(value instanceof Integer)) return;
        this.slider.setValue((Integer)value);
    }
}
