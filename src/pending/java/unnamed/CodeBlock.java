package unnamed;

public class CodeBlock {
}
