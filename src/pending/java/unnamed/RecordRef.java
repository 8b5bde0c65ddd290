package unnamed;

public class RecordRef {
}
