package unnamed;

/**
 * Marks a constructor that hands on to a private one; its value is not read.
 */
public final class UnusedMarker {

    private UnusedMarker() {
    }
}
