package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

public class ShutterSliderPanel extends ValueSliderPanel
implements EnableableTarget {
    @Override
    public void initialize(String name, String label, WhiteBalancePanel panel, int index) {
        super.initialize(name, label, panel, index);
        ParameterSlider slider = (ParameterSlider)this.getSlider();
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
        if (this.owner == null || this.parameter == null) return;
        ParameterSlider source = (ParameterSlider)changeEvent.getSource();
        this.valueField.setText("" + source.getValue());
    }

    public ShutterSliderPanel() {
        this.slider = new ParameterSlider();
        this.slider.setMinimum(2000);
        this.slider.setMaximum(50000);
        this.slider.setValue(5000);
    }

    @Override
    public void onMouseAction(MouseEvent event) {
        ParameterSlider source = (ParameterSlider)event.getSource();
        if (source.getValue() == this.lastValue) return;
        this.lastValue = source.getValue();
        this.owner.applyValue(this.parameter, source.getValue());
    }

    @Override
    public void onValueChanged(Object value) {
        if (value instanceof Double) {
            this.slider.setValue(((Double)value).intValue());
            return;
        }
        if (!(value instanceof Integer)) return;
        this.slider.setValue((Integer)value);
    }
}
