package unnamed;

/**
 * Marks the constructor of {@link UniqueIdHolder} that other classes may call; it is passed as {@code null}.
 */
final class Owner {

    private Owner() {
    }
}
