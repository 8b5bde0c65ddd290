package unnamed;

public class AccessToken {
}
