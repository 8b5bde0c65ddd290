package unnamed;

public class EndTag {
}
