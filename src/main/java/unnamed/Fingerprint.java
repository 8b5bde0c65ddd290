package unnamed;

/**
 * A hidden string: the text is kept as an array of numbers and read with
 * {@link #toString()}. Like every hidden string of the program it is not decoded,
 * so it reads as the empty text.
 */
public final class Fingerprint {

    public Fingerprint(long[] hidden) {
    }

    @Override
    public String toString() {
        return "";
    }
}
