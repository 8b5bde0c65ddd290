/*
 * Title and label accessors, a size getter, and four mode constants, 1 to 4.
 */
package unnamed;

public interface Options {
	
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
	
	String getTitle();
	void setTitle(String title);
	int getSize();
	void setLabel(String label);
	String getLabel();
}
