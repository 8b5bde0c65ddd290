package unnamed;

public class MismatchedModelException extends RuntimeException {
}
