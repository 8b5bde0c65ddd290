package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Index spaces of several dimensions, in row-major order. */
class IndexSpaceTest {

    @Test
    void listsTheSizeOfEachDimension() {
        // with its hidden brackets empty, the sizes follow one another
        assertEquals("234", new IndexSpace(2, 3, 4).toString());
        assertEquals("5", new IndexSpace(5).toString());
    }
}
