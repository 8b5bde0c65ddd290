package unnamed;

public class EntryException extends RuntimeException {
}
