package unnamed;

public class ControlNode {
}
