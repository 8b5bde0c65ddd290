/*
 * Named integer constants for implementing classes. Several names hold the same value, e.g. FOUR,
 * FOUR_B, FOUR_C and FOUR_D are all 4.
 */
package unnamed;

public interface Constants2 {
	int ONE = 1;
	int KIBI = 1024;
	int FOUR_KIBI = 4096;
	int TEN = 10;
	int FOUR = 4;
	int FOUR_B = 4;
	int TWO = 2;
	int EIGHT = 8;
	int SIXTEEN = 16;
	int TWO_B = 2;
	int THREE = 3;
	int FOUR_C = 4;
	int FOUR_D = 4;
	int THIRTY_TWO = 32;
}
