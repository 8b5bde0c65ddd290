/*
 * Declares, for a sheet's page setup, nine short, eight boolean and two double properties, each
 * known only by its type and number and each with both a getter and a setter. The declarations are
 * not grouped by type.
 */
package unnamed;

/** The page setup of a sheet. */
public interface ParameterAccess {

	/**
	 * Every setter here has a getter of the same type and number declared somewhere in this
	 * interface.
	 */
	void setShort1(short value);

	void setShort2(short value);

	void setShort3(short value);

	void setBoolean1(boolean value);

	short getShort1();

	short getShort2();

	short getShort3();

	void setShort4(short value);

	void setBoolean2(boolean value);

	boolean getBoolean1();

	double getDouble1();

	void setBoolean3(boolean value);

	void setDouble1(double value);

	short getShort4();

	void setShort5(short value);

	boolean getBoolean2();

	void setBoolean4(boolean value);

	void setShort6(short value);

	void setBoolean5(boolean value);

	void setDouble2(double value);

	boolean getBoolean3();

	boolean getBoolean4();

	boolean getBoolean5();

	short getShort5();

	boolean getBoolean6();

	short getShort6();

	short getShort7();

	void setShort7(short value);

	void setShort8(short value);

	void setShort9(short value);

	short getShort8();

	double getDouble2();

	short getShort9();

	void setBoolean6(boolean value);

	void setBoolean7(boolean value);

	boolean getBoolean7();

	boolean getBoolean8();

	void setBoolean8(boolean value);
}
