/*
 * DataWriter that can also hand out a sub-writer selected by integer id.
 */
package unnamed;

public interface IndexedDataWriter extends DataWriter {
    DataWriter select(int id);
}
