package unnamed;

public class ExtraNode {
}
