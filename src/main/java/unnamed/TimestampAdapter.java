package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson adapter for java.sql.Timestamp that delegates the JSON work to a Date adapter. Writing
 * passes the Timestamp on unchanged, since it is a Date.
 */
public class TimestampAdapter extends TypeAdapter<Timestamp> {

    public final TimestampAdapterFactory context;
    public final TypeAdapter delegate;

    @Override
    public void write(JsonWriter jsonWriter, Timestamp timestamp) throws IOException {
        delegate.write(jsonWriter, timestamp);
    }

    @Override
    public Timestamp read(JsonReader jsonReader) throws IOException {
        // Converts the decoded Date through its epoch milliseconds, so a JSON null stays null
        // instead of being wrapped.
        Date date = (Date) delegate.read(jsonReader);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public TimestampAdapter(TimestampAdapterFactory context, TypeAdapter delegate) {
        super();
        this.context = context;
        this.delegate = delegate;
    }
}
