/*
 * Base pairing a byte array with a name; each subclass supplies its own description.
 */
package unnamed;

public abstract class NamedBytes {
  public final String name;
  public final byte[] data;

  public NamedBytes(byte[] data, String name)
  {
    this.data = data;
    this.name = name;
  }

    /**
     * Returns the held array itself, so changes made by the caller are visible here.
     */
    public byte[] getBytes() {
        return data;
    }

	public String getName() {
        return name;
    }

	public abstract String getDescription();
}
