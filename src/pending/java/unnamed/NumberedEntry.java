package unnamed;

public class NumberedEntry {
}
