package unnamed;

import java.io.IOException;

public class BooleanAdapter
        extends
            ValueAdapter<Boolean> {

    public BooleanAdapter() {
    }

    @Override
    public Boolean read(JsonSource reader)
            throws IOException {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public void write(JsonSink writer, Boolean value)
            throws IOException {
        writer.value(value == null ? Pattern2.decode("") : value.toString());
    }

}
