/*
 * Declares size, layout, gain and mode accessors for implementers, plus three small shared integer
 * constants.
 */
package unnamed;

public interface Limits {

	int ZERO = 0;
	int TWO=2;
	int ONE=1;
	
    int getBits();

    int getLength();

    int getCapacity();

    int getExtent();

    int getFlags();

	boolean isValid();

	boolean matches(int offset, int length, int structureSize);

	int getGain();

	int getColumns();

	int getRows();

	int getMode();

	int getOffset();


}
