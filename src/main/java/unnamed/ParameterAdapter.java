/*
 * Each method shown forwards to the same method on the ParameterStore in the public target field.
 * Shorts, doubles and most booleans pass through unchanged. The second and fourth booleans are
 * negated both when set and when read. A value written through this adapter therefore reads back
 * as written, while the store itself holds the opposite value.
 */
package unnamed;

public class ParameterAdapter implements ParameterAccess {

	public ParameterAdapter(ParameterStore target){
		this.target = target;
	}

	/**
	 * Public and reassignable; every call uses whatever store is present at call time, and a null
	 * target makes each call fail.
	 */
	public ParameterStore target;
	public void setShort1(short value) {
		target.setShort1(value);
	}
	public void setShort2(short value) {
		target.setShort2(value);
	}
	public void setShort3(short value) {
		target.setShort3(value);
	}
	public void setBoolean1(boolean value) {
		target.setBoolean1(value);
	}
	public short getShort1() {
		return target.getShort1();
	}
	public short getShort2() {
		return target.getShort2();
	}
	public short getShort3() {
		return target.getShort3();
	}
	public void setShort4(short value) {
		target.setShort4(value);
	}
	/**
	 * Stores the negation, e.g. setBoolean2(true) puts false in the store; getBoolean2 negates
	 * again to restore the caller's view.
	 */
	public void setBoolean2(boolean value) {
		target.setBoolean2(!value);
	}
	public boolean getBoolean1() {
		return target.getBoolean1();
	}
	public double getDouble1() {
		return target.getDouble1();
	}
	public void setBoolean3(boolean value) {
		target.setBoolean3(value);
	}
	public void setDouble1(double value) {
		target.setDouble1(value);
	}
	public short getShort4() {
		return target.getShort4();
	}
	public void setShort5(short value) {
		target.setShort5(value);
	}
	/**
	 * Negated to match setBoolean2, so a round trip through this adapter returns the original
	 * value.
	 */
	public boolean getBoolean2() {
		return !target.getBoolean2();
	}
	/**
	 * Stored negated, like the second boolean; getBoolean4 reverses it.
	 */
	public void setBoolean4(boolean value) {
		target.setBoolean4(!value);
	}
	public void setShort6(short value) {
		target.setShort6(value);
	}
	public void setBoolean5(boolean value) {
		target.setBoolean5(value);
	}
	public void setDouble2(double value) {
		target.setDouble2(value);
	}
	public boolean getBoolean3() {
		return target.getBoolean3();
	}
	public boolean getBoolean4() {
		return !target.getBoolean4();
	}
	public boolean getBoolean5() {
		return target.getBoolean5();
	}
	public short getShort5() {
		return target.getShort5();
	}
	public boolean getBoolean6() {
		return target.getBoolean6();
	}
	public short getShort6() {
		return target.getShort6();
	}
	public short getShort7() {
		return target.getShort7();
	}
	public void setShort7(short value) {
		target.setShort7(value);
	}
	public void setShort8(short value) {
		target.setShort8(value);
	}
	public void setShort9(short value) {
		target.setShort9(value);
	}
	public short getShort8() {
		return target.getShort8();
	}
	public double getDouble2() {
		return target.getDouble2();
	}
	public short getShort9() {
		return target.getShort9();
	}
	public void setBoolean6(boolean value) {
		target.setBoolean6(value);
	}
	public void setBoolean7(boolean value) {
		target.setBoolean7(value);
	}
	public boolean getBoolean7() {
		return target.getBoolean7();
	}
	public boolean getBoolean8() {
		return target.getBoolean8();
	}
	public void setBoolean8(boolean value) {
		target.setBoolean8(value);
	}

}
