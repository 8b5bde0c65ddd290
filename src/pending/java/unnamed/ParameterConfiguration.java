package unnamed;

public class ParameterConfiguration {
}
