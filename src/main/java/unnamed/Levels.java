/*
 * Holds a single level constant whose maximum is zero.
 */
package unnamed;

/**
 * Level constants.
 */
public interface Levels {
	
    public static final int MAX_LEVEL = 0;
    
    
}
