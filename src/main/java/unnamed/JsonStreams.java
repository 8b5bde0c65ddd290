/*
 * Reads one JSON value from a stream reader and turns the reader's failures into the program's own
 * exceptions; input with no token at all gives the empty value instead of an error.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import java.io.EOFException;
import java.io.IOException;

/**
 * Reads whole JSON values from a {@link JsonReader}.
 */
public final class JsonStreams {

    private JsonStreams() {
    }

    public static EmptyMessages parse(JsonReader reader) throws BannerStrings {
        boolean isEmpty = true;
        try {
            // The peek tells input with no token at all, which ends right here, apart from input
            // that ends partway through a value.
            reader.peek();
            isEmpty = false;
            return new JsonElementAdapter().read(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                return Nothing.INSTANCE;
            }
            throw new ContainerException(e);
        } catch (MalformedJsonException e) {
            throw new ContainerException(e);
        } catch (IOException e) {
            throw new AccessException(e);
        } catch (NumberFormatException e) {
            throw new ContainerException(e);
        }
    }
}
