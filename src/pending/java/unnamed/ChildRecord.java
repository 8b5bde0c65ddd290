package unnamed;

public class ChildRecord {
}
