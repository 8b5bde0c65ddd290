package unnamed;

public class NumericAccessor {
}
