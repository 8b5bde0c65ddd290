package unnamed;

/**
 * Marks the constructors that only the owner of a model may call.
 */
public final class AccessToken {

    private AccessToken() {
    }
}
