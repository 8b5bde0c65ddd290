package unnamed;

public class FieldNode {
}
