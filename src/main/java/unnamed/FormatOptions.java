package unnamed;

/**
 * The kinds of format pattern that PatternExpander reads: dates, text, numbers and elapsed times.
 */
public enum FormatOptions {
    DEFAULT,
    STANDARD,
    NUMBER,
    ELAPSED
}
