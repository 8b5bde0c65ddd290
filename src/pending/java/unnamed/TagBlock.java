package unnamed;

public class TagBlock {
}
