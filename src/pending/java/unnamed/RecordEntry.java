package unnamed;

public class RecordEntry {
}
