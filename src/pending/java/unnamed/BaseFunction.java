package unnamed;

public class BaseFunction {
}
