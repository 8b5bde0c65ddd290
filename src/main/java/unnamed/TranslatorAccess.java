package unnamed;

/**
 * The compiler's marker through which a nested class reaches a private constructor.
 */
final class TranslatorAccess {
}
