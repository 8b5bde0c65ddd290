/*
 * An unmodifiable list of values that a subclass's validate checks before they are stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValidatedList<T> extends ScoredItem {
	private final List<T> values;

	public abstract ValidatedList<T> withValues(List<T> newValues);

	public ValidatedList(List<T> list) throws InvalidValuesException {
		this(list, true);
	}

	public ValidatedList(List<T> list, boolean shouldCopy) {
		// validate runs inside this constructor, before subclass fields are set, so it can rely
		// only on its argument.
		this.validate(list);
		// Without copying, the caller's list is wrapped, so later changes to it show through.
		this.values = Collections.unmodifiableList(shouldCopy ? new ArrayList<>(list) : list);
	}

	public int size2() {
		return this.getValues().size();
	}

	public ValidatedList(T[] array) throws InvalidValuesException {
		// Goes through the copying constructor, so the result does not depend on the array.
		this(Arrays.asList(array));
	}

	public List<T> getValues() {
		return this.values;
	}

	public abstract void validate(List<T> candidates) throws InvalidValuesException;

	@Override
	public String toString() {
		return String.format(Checks.decodeString(""),
                this.getValue(), this.getValues());
	}
}
