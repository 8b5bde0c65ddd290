package unnamed;

/**
 * Marks the constructor of {@link CommandOption} that only {@link CommandLine} calls; it is never created.
 */
final class OptionAccess {

    private OptionAccess() {
    }
}
