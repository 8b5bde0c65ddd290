package unnamed;

/**
 * Mutable wrapper around one int value, read and replaced through a getter and setter.
 */
public class IntHolder {
	public IntHolder(int value) {
		super();
		this.value = value;
	}

	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
}
