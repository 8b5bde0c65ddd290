package unnamed;

public class WrappingNode {
}
