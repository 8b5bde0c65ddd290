/*
 * Answers a lookup with its one adapter only when the requested TypeToken equals the stored key,
 * and with null otherwise; the context argument is not used.
 */
package unnamed;

public class TypeKeyedProvider implements Codec {
  public final TypeAdapter provider;
  public final TypeToken key;

  public TypeKeyedProvider(
      TypeToken key,
      TypeAdapter provider) {
    this.key = key;
    this.provider = provider;
  }

  @Override
  public <T> TypeAdapter<T> resolve(LookupContext context,
      TypeToken<T> type) {
    TypeAdapter result = type.equals(this.key) ? this.provider : null;
    return result;
  }
}
