package unnamed;

public class ParameterEntry {
}
