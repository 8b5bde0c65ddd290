package unnamed;

public class RecordException extends RuntimeException {
}
