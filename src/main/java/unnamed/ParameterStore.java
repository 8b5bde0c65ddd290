/*
 * Holds a sheet's page setup as plain fields: eight boolean flags, two doubles and nine shorts.
 * Each field has a getter and setter pair that returns or stores the value exactly as given, with
 * no range or consistency checks. No setter reads or changes another field, so setters can be
 * called in any order.
 */
package unnamed;

/** The page setup values of a sheet, as a {@link ParameterAdapter} reads and writes them. */
public class ParameterStore {
	/**
	 * Every boolean flag reads false until its setter is called.
	 */
	private boolean boolean1;
	private boolean boolean2;
	private boolean boolean3;
	private boolean boolean4;
	private boolean boolean5;
	private boolean boolean6;
	private boolean boolean7;
	private boolean boolean8;
	/**
	 * Both doubles read 0.0 until set, with no check for NaN, infinity or negative values.
	 */
	private double double1;
	private double double2;
	/**
	 * Every short reads 0 until set; any value from -32768 to 32767 is kept as given.
	 */
	private short short1;
	private short short2;
	private short short3;
	private short short4;
	private short short5;
	private short short6;
	private short short7;
	private short short8;
	private short short9;

	/**
	 * Every getter returns the stored field directly, with nothing computed.
	 */
	public boolean getBoolean1() {
		return boolean1;
	}

	/**
	 * Every setter overwrites its field, so the last call wins and calling twice with the same
	 * value changes nothing.
	 */
	public void setBoolean1(boolean value) {
		this.boolean1 = value;
	}

	public boolean getBoolean2() {
		return boolean2;
	}

	public void setBoolean2(boolean value) {
		this.boolean2 = value;
	}

	public boolean getBoolean3() {
		return boolean3;
	}

	public void setBoolean3(boolean value) {
		this.boolean3 = value;
	}

	public boolean getBoolean4() {
		return boolean4;
	}

	public void setBoolean4(boolean value) {
		this.boolean4 = value;
	}

	public boolean getBoolean5() {
		return boolean5;
	}

	public void setBoolean5(boolean value) {
		this.boolean5 = value;
	}

	public boolean getBoolean6() {
		return boolean6;
	}

	public void setBoolean6(boolean value) {
		this.boolean6 = value;
	}

	public boolean getBoolean7() {
		return boolean7;
	}

	public void setBoolean7(boolean value) {
		this.boolean7 = value;
	}

	public boolean getBoolean8() {
		return boolean8;
	}

	public void setBoolean8(boolean value) {
		this.boolean8 = value;
	}

	public double getDouble1() {
		return double1;
	}

	public void setDouble1(double value) {
		this.double1 = value;
	}

	public double getDouble2() {
		return double2;
	}

	public void setDouble2(double value) {
		this.double2 = value;
	}

	public short getShort1() {
		return short1;
	}

	/**
	 * A caller holding an int must cast it to short itself, and values beyond the short range
	 * wrap, so 40000 is stored as -25536.
	 */
	public void setShort1(short value) {
		this.short1 = value;
	}

	public short getShort2() {
		return short2;
	}

	public void setShort2(short value) {
		this.short2 = value;
	}

	public short getShort3() {
		return short3;
	}

	public void setShort3(short value) {
		this.short3 = value;
	}

	public short getShort4() {
		return short4;
	}

	public void setShort4(short value) {
		this.short4 = value;
	}

	public short getShort5() {
		return short5;
	}

	public void setShort5(short value) {
		this.short5 = value;
	}

	public short getShort6() {
		return short6;
	}

	public void setShort6(short value) {
		this.short6 = value;
	}

	public short getShort7() {
		return short7;
	}

	public void setShort7(short value) {
		this.short7 = value;
	}

	public short getShort8() {
		return short8;
	}

	public void setShort8(short value) {
		this.short8 = value;
	}

	public short getShort9() {
		return short9;
	}

	public void setShort9(short value) {
		this.short9 = value;
	}
}
