package unnamed;

public class TagEntry {
}
