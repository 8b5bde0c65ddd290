package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A two-way table between integer indexes and names, shared per table name.
 */

public class NameTable {

  /** The index by name. */
  private Map indexByName;

  /** The name by index. */
  private Map nameByIndex = new HashMap();

  /** The tables by name. */
  private static Map cache = new HashMap();
  
  private String name;

  /**
   * Indexof.
   * 
   * @param name the name
   * 
   * @return the index, or -1 if the name is not registered
   */
  public int indexOf(final String name) {
    final Number ans = (Number) indexByName.get(name);
    return (ans == null)? -1 : ans.intValue();
  }

  /**
   * Instantiates a new table.
   */
  private NameTable(String name) {
    indexByName = new HashMap();
    this.name = name;
  }
  
  public String nameOf(int index){
    return (String)nameByIndex.get(new Integer(index));
  }


  /**
   * Get the value.
   * 
   * @param index the index
   * 
   * @return the object
   */
  public Object get(final int index) {
    return lookup(new Integer(index));
  }

  /**
   * Get the value.
   * 
   * @param key the key
   * 
   * @return the result
   */
  public Object lookup(final Object key) {
    if(key instanceof String) {
      return key;
    }
    
    final Object ans = nameByIndex.get(key);
    return (ans != null)? ans : SeparatorTextLookup.decode("") + key;
  }

  /**
   * Returns the table for the given name, creating it on first use.
   * 
   * @param name the name
   * 
   * @return the table
   */
  public static synchronized NameTable intern(final String name) {
    
    NameTable value = (NameTable) cache.get(name);
    if(value == null) {
      value = new NameTable(name);
      cache.put(name, value);
    }

    return value;
  }
  
  public static NameTable of(final String name) {
    return intern(name);
  }

  public static NameTable forName(final String name) {
    return intern(name);
  }

  public String getName(){
    return name;
  }

  /**
   * Register.
   * 
   * @param index the index
   * @param value the value
   * 
   * @return the string
   */
  public String register(final int index, final String value) {
    final Integer node = new Integer(index);
    nameByIndex.put(node, value);
    indexByName.put(value, node);
    return value;
  }

  public String createKey(final int index, final String value) {
    return register(index, value);
  }

}
