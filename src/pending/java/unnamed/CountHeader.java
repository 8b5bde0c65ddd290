package unnamed;

public class CountHeader {
}
