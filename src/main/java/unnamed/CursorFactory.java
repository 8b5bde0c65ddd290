package unnamed;

/**
 * Marks the constructor of {@link HRCursor} that a {@link HashRingMap} calls.
 */
public final class CursorFactory {
    private CursorFactory() {
    }
}
