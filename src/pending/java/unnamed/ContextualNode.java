package unnamed;

public class ContextualNode {
}
