package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** An octree whose corner is the origin and whose size is 100 spans 0 to 100 on each axis. */
class OctreeNodeTest {

    @Test
    void aPointInsideTheTreesCubeIsStoredAndFound() {
        OctreeNode tree = new OctreeNode(new Vector33(0, 0, 0), 100);
        Vector33 p = new Vector33(75, 75, 75);

        assertTrue(tree.insert(p));
        assertEquals(List.of(p), tree.getAllItems());
    }
}
