/*
 * Immutable key and description pair; getKey and getName2 both return the key, and toString is
 * describe with no indent.
 */
package unnamed;

public class KeyedDescription implements Describable
{
  private final String key;
  private final String description;
  public KeyedDescription(String key, String description)
  {
    this.key = key;
    this.description = description;
  }
  public String getKey()
  {
    return this.key;
  }
  public String getName2()
  {
    return this.key;
  }

  public String getDescription()
  {
    return this.description;
  }
  public String toString() {
    return describe(null);
  }
  /**
   * Formats the key, a colon, a space and the description, with indent in front only when it is
   * non-null; key "x", description "y" and indent "  " give "  x: y".
   */
  public String describe(String indent) {
    String description = new StringBuffer().append(this.key).append(": ").append(this.description).toString();
    if (null != indent) {
      description = new StringBuffer().append(indent).append(description).toString();
    }
    return description;
  }
}
