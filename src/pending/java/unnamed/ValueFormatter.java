package unnamed;

public class ValueFormatter {
}
