package unnamed;

public class DoubleProperties {
}
