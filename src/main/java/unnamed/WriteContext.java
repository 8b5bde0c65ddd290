package unnamed;

/**
 * Told before and after each record is written. This one does nothing with it; a subclass that must know
 * where records end up overrides the methods.
 */
public class WriteContext {

    public void beforeWrite(int offset, short recordId, Box record) {
    }

    public void afterWrite(int offset, short recordId, int size, Box record) {
    }
}
