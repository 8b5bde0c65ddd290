/*
 * Supplies an ObjectTypeAdapter only when the requested raw type is exactly Object; any other
 * type, subclasses included, gets null.
 */
package unnamed;

public class ObjectTypeAdapterFactory
  implements Codec
{
    @Override
    public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type)
    {
        if (type.getRawType() == Object.class) {
            return (TypeAdapter<T>) new ObjectTypeAdapter(context);
        }
        return null;
    }
}
