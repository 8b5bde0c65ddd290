package unnamed;

public class FileHeader3 {
}
