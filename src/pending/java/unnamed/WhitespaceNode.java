package unnamed;

public class WhitespaceNode {
}
