package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** JSON text read into objects: an empty text reads as nothing, a cut-off one is an error. */
class LookupContextTest {

    @Test
    void cutOffTextIsASyntaxError() {
        LookupContext context = new LookupContext();
        assertNull(context.deserialize(new StringReader(""), ArrayList.class));
        assertThrows(ContainerException.class, () -> context.deserialize(new StringReader("[1, 2"), ArrayList.class));
    }
}
