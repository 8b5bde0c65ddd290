package unnamed;

public final class NamedBytes
{
  public final String name;
  public final byte[] data;
  
  public NamedBytes(byte[] data, String name)
  {
    this.data = data;
    this.name = name;
  }
}
