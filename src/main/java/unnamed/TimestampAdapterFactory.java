package unnamed;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Hands out {@link TimestampAdapter}s, which read and write timestamps as dates.
 */
public final class TimestampAdapterFactory implements Codec {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
        if (type.getRawType() != Timestamp.class) {
            return null;
        }
        return (TypeAdapter<T>) new TimestampAdapter(this, context.getAdapter(TypeToken.of(Date.class)));
    }
}
