package unnamed;

public class TagReader {
}
