package unnamed;

public class RecordIO {
}
