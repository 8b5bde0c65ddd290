/*
 * Holds a label with a count, a flag and an index, and offers a static helper that reverses a
 * per-character XOR scramble on a string.
 */
package unnamed;

public class NamedValue3{
	private String label;
	private int count;
	private boolean flag;
	private int index;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setCount(int instances) {
		this.count = instances;
	}	
	
	public int getCount() {
		return count;
	}
	public NamedValue3(String label){
		this.label = label;
	}
	public NamedValue3(String label, int count){
		this.label = label;
		this.count = count;
	}
	
	/** Decodes a string by XOR-ing its characters, from the end, with two alternating keys. */
  public static String unscramble(Object o) {
    Object source = o;
    int unusedKey = 5 << 4 ^ (3 << 2 ^ 3);
    String s;
    // The cast means a non-String argument throws ClassCastException.
    int length = (s = (String) source).length();
    char[] chars = new char[length];
    int secondKey = 1 << 3 ^ 3;
    int pos;
    int next = pos = length - 1;
    int firstKey = 1 << 3 ^ 2;
    // Walks down from the last character, XOR-ing it with firstKey (8^2 = 10) and the one before
    // it with secondKey (8^3 = 11); for length 3, indexes 2 and 0 use 10 and index 1 uses 11.
    for (; next >= 0; next = pos) {
      int at = pos;
      char ch = s.charAt(at);
      pos--;
      chars[at] = (char) (ch ^ firstKey);
      // Odd lengths end here after index 0; a single character gets only firstKey.
      if (pos < 0) {
        break;
      }
      int before = pos;
      pos--;
      chars[before] = (char) (s.charAt(before) ^ secondKey);
    }
    return new String(chars);
  }
  
  @Override
  public String toString(){
	  // Every branch returns the label, so the count never changes the text.
	  switch(count){
		  case 1:
		  case 2:
		  case 3:
		  case 4:
			  return label;
		  case 5:
		  case 6:
			  return label;
		  default:
			  return label;
	  }
  }
	public int getIndex() {
		return index;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public boolean isFlag() {
		return flag;
	}
}
