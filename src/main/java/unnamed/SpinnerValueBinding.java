/*
 * Exposes a JSpinner's value as one property. A ChangeRelay is attached to the spinner's change
 * events and to its model property only while listeners exist. getValue and setValue go straight
 * to the spinner. cachedValue is filled when the first listener arrives and cleared with the last,
 * and the static accessors read and replace it.
 */
package unnamed;

import javax.swing.JSpinner;

/**
 * The value of a spinner as a bound property: its listeners are told when the value or the
 * model changes.
 */
public final class SpinnerValueBinding extends PropertyChangeBroadcaster {

    private static final String VALUE_PROPERTY = "value";

    private final JSpinner spinner;
    private ChangeRelay handler;
    private Object cachedValue;

    public SpinnerValueBinding(JSpinner spinner, BindingOptions options) {
        super(VALUE_PROPERTY);
        this.spinner = spinner;
    }

    public Object getValue() {
        return getSpinnerValue();
    }

    public void setValue(Object value) {
        spinner.setValue(value);
    }

    public Object getSpinnerValue() {
        return spinner.getValue();
    }

    public void fireValueChanged(Object oldValue, Object newValue) {
        firePropertyChange(oldValue, newValue);
    }

    @Override
    public void onFirstListenerAdded() {
        // A new handler is made on each attach and dropped on detach, so the spinner keeps no
        // handler while unlistened.
        handler = new ChangeRelay(this, null);
        cachedValue = getSpinnerValue();
        spinner.addChangeListener(handler);
        spinner.addPropertyChangeListener("model", handler);
    }

    @Override
    public void onLastListenerRemoved() {
        spinner.removeChangeListener(handler);
        spinner.removePropertyChangeListener("model", handler);
        handler = null;
        cachedValue = null;
    }

    public static Object getCurrentValue(SpinnerValueBinding binding) {
        return binding.cachedValue;
    }

    public static Object setCurrentValue(SpinnerValueBinding binding, Object value) {
        // Returns the stored value so that a caller can set it and use it in one expression.
        binding.cachedValue = value;
        return value;
    }
}
