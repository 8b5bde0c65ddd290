/*
 * Checks that setting flag two on a new DataRecord leaves hasFlagThree false, so the two flags
 * stay apart.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class DataRecordTest {

    @Test
    void flagThreeIsNotFlagTwo() {
        DataRecord record = new DataRecord();
        record.setFlagTwo(true);
        assertFalse(record.hasFlagThree());
    }
}
