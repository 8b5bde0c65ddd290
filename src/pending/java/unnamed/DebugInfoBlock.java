package unnamed;

public class DebugInfoBlock {
}
