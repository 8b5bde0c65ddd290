package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the value of the popup's slider in its text field while the slider moves.
 */
public class SliderChangeHandler implements ChangeListener
{

    public final PopupNumberCellEditor owner;

    public SliderChangeHandler(PopupNumberCellEditor popup)
    {
        super();
        owner = popup;
    }

    @Override
    public void stateChanged(ChangeEvent e)
    {
        if (owner.textField.getValue() instanceof Double)
        {
            owner.textField.setValue(owner.slider.getScaledValue());
        } else
        {
            owner.textField.setValue(owner.slider.getValue());
        }
    }
}
