package unnamed;

/**
 * The compiler's marker through which another class reaches the private constructor of FailingHandler or ThrowingHandler.
 */
final class HandlerAccess {
}
