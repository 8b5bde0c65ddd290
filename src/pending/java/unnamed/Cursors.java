package unnamed;

public class Cursors {
}
