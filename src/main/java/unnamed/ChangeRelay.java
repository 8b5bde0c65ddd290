/*
 * Relays Swing change events and bean property-change events from a spinner binding back to that
 * binding. Both listener methods run the same step: read the stored value, store the spinner's
 * current value in its place, then fire the old and new values through the owner.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change and property-change events to the owning binding.
 */
public class ChangeRelay implements ChangeListener, PropertyChangeListener
{
    public final SpinnerValueBinding owner;

    /**
     * The binding options taken by the public constructor are ignored; only the owner is kept.
     */
    private ChangeRelay(SpinnerValueBinding spinnerValueBinding)
    {
        this.owner = spinnerValueBinding;
    }

    public ChangeRelay(SpinnerValueBinding spinnerValueBinding, BindingOptions bindingOptions)
    {
        this(spinnerValueBinding);
    }

    private void propagate()
    {
        // The old value has to be read before setCurrentValue overwrites it, or both fired values
        // would be the same.
        Object oldValue = SpinnerValueBinding.getCurrentValue(owner);
        Object newValue = owner.getSpinnerValue();
        SpinnerValueBinding.setCurrentValue(owner, newValue);
        owner.fireValueChanged(oldValue, SpinnerValueBinding.getCurrentValue(owner));
    }


    @Override
    public void stateChanged(ChangeEvent e)
    {
        propagate();
    }


    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        propagate();
    }
}
