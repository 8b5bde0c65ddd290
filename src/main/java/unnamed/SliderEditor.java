/*
 * Slider editor that configures a ScaledSlider from its parameter's type and range. As the slider
 * moves, it shows the scaled value in a text field, and it passes the value to the owner only on
 * mouse actions that change the raw slider position.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

public class SliderEditor extends ValueSliderPanel implements EnableableTarget{

    @Override
    public void setValue(Object value) {
        // Double values go through the slider's scale, Integer values set the raw position, and
        // any other type is ignored.
        if (value instanceof Double) {
            ((ScaledSlider) slider).setScaledValue(((Double) value).doubleValue());
        } else if (value instanceof Integer) {
            slider.setValue((Integer) value);
        }
    }

    @Override
    public void init(String name, String formatPattern, WhiteBalancePanel owner, int color) {
        super.init(name, formatPattern, owner, color);
        ScaledSlider pSlider = (ScaledSlider) getSlider();	
    	
    	// parameter must be non-null here, since its type and bounds are read right after the
    	// superclass init.
    	String type = parameter.getType();
    	
		double min = parameter.getMin();
		double max = parameter.getMax();
		if (type.equalsIgnoreCase(IndexPairRange.unscramble(""))) {
        	
    		// Scale 1.0 makes raw and scaled values equal, so the bounds are set directly as raw
    		// limits, truncated to int, with ticks every 10 and 5.
    		pSlider.setScale(1.0);
    		pSlider.setMaximum((int) max);
    		pSlider.setMinimum((int) min);
    		pSlider.setMajorTickSpacing(10);
    		pSlider.setMinorTickSpacing(5);
        	
        }
    	
    	if (type.equalsIgnoreCase("")) {
    		
    		// This branch uses scale 0.01, sets the bounds through the scaled setters and uses
    		// ticks every 100 and 50.
    		pSlider.setScale(0.01);
    		pSlider.setScaledMin((int)min);
    		pSlider.setScaledMax((int)max);
    		pSlider.setMajorTickSpacing(100);
    		pSlider.setMinorTickSpacing(50);
        }    	
    }
    
    
    /**
     * Called when the slider's value is changed
     */
    @Override
    public void onSliderChanged(ChangeEvent e){

        // Does nothing until both owner and parameter are set.
        if(owner!=null&&parameter!=null){

            double rawValue = ((ScaledSlider)slider).getScaledValue();
            String type = parameter.getType();
            if (type.equalsIgnoreCase(Vector4.xorDecode(""))) {
                // For one parameter type the value is shown truncated to an int; every other type
                // goes through valueFormat.
                valueField.setText(""+(int)rawValue);
            }else{
                valueField.setText(valueFormat.format(rawValue));
            }
        }
    }

    /**
     * Called on a mouse event from the slider; passes a changed value on to the owner.
     */
    @Override
    public void onMouseAction(MouseEvent e){

        ScaledSlider pSlider = (ScaledSlider)e.getSource();
        // The scaled value is read from the slider field, while the change check below uses the
        // event source's raw position.
        double rawValue = ((ScaledSlider)slider).getScaledValue();

        // Pass on the value if it has changed
        if(pSlider.getValue()!=lastValue){
        	// lastValue is updated before the owner is notified, so a repeated event at the same
        	// raw position is not forwarded again.
        	lastValue = pSlider.getValue();
            owner.onValueChanged(parameter, rawValue);
        }
    }

    /**
     * Create a new SliderEditor
     */
    public SliderEditor(){

        //Construct a new scaled slider for updating this setting and set the default values
        slider = new ScaledSlider();
        ((ScaledSlider)slider).setScale(1.0);
        // Defaults that apply until init or setPhoto set the parameter's bounds: a raw range of
        // -100 to 1000, starting at 0.
        slider.setMinimum(-100);
        slider.setMaximum(1000);
        slider.setValue(0);
    }

    @Override
    public void setPhoto(solvazo.photo.PreviewPhoto photo) {
        super.setPhoto(photo);

        ScaledSlider pSlider = (ScaledSlider) getSlider();
		// Re-applies the parameter's bounds through the scaled setters whatever its type, so
		// parameter must be set before a photo arrives.
		pSlider.setScaledMin((int)parameter.getMin());
		pSlider.setScaledMax((int)parameter.getMax());
    }		
    
}
