/*
 * Checks that a ParametersSerialProxy written with Java serialization reads back as an object
 * equal to Angles(1, 2, 3), built from the proxy's three values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class ParametersSerialProxyTest {

    @Test
    void aStoredProxyIsReadBackAsItsAngles() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of the try block flushes every byte before they are read
        // back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ParametersSerialProxy(1, 2, 3));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals(new Angles(1, 2, 3), in.readObject());
        }
    }
}
