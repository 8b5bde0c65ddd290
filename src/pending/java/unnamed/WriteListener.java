package unnamed;

public class WriteListener {
}
