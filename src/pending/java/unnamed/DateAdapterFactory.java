package unnamed;

import java.util.Date;

public class DateAdapterFactory
        implements Codec {

    public DateAdapterFactory() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T>
            ValueAdapter<T> resolve(LookupContext context, TypeRef<T> type) {
        return type.getRawType() == Date.class ? (ValueAdapter<T>) new DateAdapter() : null;
    }
}
