package unnamed;

public class BlockData {
}
