package unnamed;

public class TokenCursor {
}
