/*
 * Gives each instance the next value of a static counter that starts at 1; the owner argument is
 * not used.
 */
package unnamed;

public final class UniqueIdHolder {
  private static int idCounter = 1;
  public final int id;

  private UniqueIdHolder() {
    this.id = idCounter++;
  }

  public UniqueIdHolder(Owner owner) {
    this();
  }
}
