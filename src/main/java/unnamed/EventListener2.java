package unnamed;

/**
 * Visits the records of a record stream, one after another.
 */
public interface EventListener2 {

    void visitRecord(Entry2 record);
}
