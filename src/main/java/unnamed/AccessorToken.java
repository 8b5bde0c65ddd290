package unnamed;

/**
 * The type of the argument that marks the constructors made for the access of an outer class.
 */
final class AccessorToken {

    private AccessorToken() {
    }
}
