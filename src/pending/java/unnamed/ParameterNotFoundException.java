package unnamed;

public class ParameterNotFoundException extends RuntimeException {
}
