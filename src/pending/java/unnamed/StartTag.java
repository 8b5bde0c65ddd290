package unnamed;

public class StartTag {
}
