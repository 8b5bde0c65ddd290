/*
 * Lets field-style lookups treat a JSpinner's value property as a field, answering with a
 * SpinnerValueBinding that wraps the spinner.
 */
package unnamed;

import javax.swing.JSpinner;

/**
 * Maps {@link javax.swing.JSpinner} objects to {@link SpinnerValueBinding}
 * objects.
 */
public final class SpinnerValueAccessor implements Reflection {

	private static final String VALUE_PROPERTY = "value";

	@Override
	public Object readField(Object source, String field) {
		// Any other class or field is rejected with IllegalArgumentException, and a null source
		// throws NullPointerException first.
		if (!hasField(source.getClass(), field)) {
			throw new IllegalArgumentException();
		}
		return new SpinnerValueBinding((JSpinner) source, null);
	}

	@Override
	public boolean hasField(Class<?> sourceClass, String field) {
		// Strings are compared by reference, so the interned literal "value" matches.
		return JSpinner.class.isAssignableFrom(sourceClass) && field == VALUE_PROPERTY ;
	}

	@Override
	public Class<?> mapClass(Class<?> sourceClass) {
		// Null for any class that is not JSpinner or a subclass.
		return JSpinner.class.isAssignableFrom(sourceClass) ?
				SpinnerValueBinding.class : null;
	}
}
