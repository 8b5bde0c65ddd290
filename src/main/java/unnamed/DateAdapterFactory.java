/*
 * Hands out a new DateAdapter only when the raw type is exactly Date; subclasses and every other
 * type get null.
 */
package unnamed;

import java.util.Date;

public class DateAdapterFactory
        implements Codec {

    public DateAdapterFactory() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T>
            TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
        return type.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapter() : null;
    }
}
