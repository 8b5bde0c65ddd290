/*
 * An immutable pair of strings, set once by the constructor and read back through getters.
 */
package unnamed;

public class StringPair {
    
    private final String first;
    
    private final String second;
    
    public String getFirst() {
        return first;
    }
    
    public String getSecond() {
        return second;
    }
    
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
