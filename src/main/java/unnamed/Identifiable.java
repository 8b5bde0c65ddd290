/*
 * Anything that exposes a text label and an integer id.
 */
package unnamed;

public interface Identifiable {
   String getLabel();
   int getId();
}
