/*
 * A Glyph holding an int array under kind 3. setValue casts its argument, so a non-int[] throws
 * ClassCastException, and setValues stores the given array uncopied.
 */
package unnamed;

public class IntArrayValue
  extends Glyph
{
  public int[] values;
  
  public final int[] getValues() {
    return this.values;
  }
  
  public final void setValue(Object value) {
    this.values = ((int[])(int[])value);
  }
  
  public final int getKind() {
    return 3;
  }
  
  public final void setValues(int[] values) {
    this.values = values;
  }
  
  public final Object getValue() {
    return this.values;
  }
}
