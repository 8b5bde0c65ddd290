package unnamed;

public class IndexedRecord2 {
}
