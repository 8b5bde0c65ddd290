package unnamed;

public class RecordStream {
}
