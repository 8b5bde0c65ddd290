package unnamed;

/**
 * A named reference: its name, its prefix and suffix, and where it comes from.
 */
public interface Reference {

    String getName();

    BitFlags2 getSource();

    String getPrefix();

    String getSuffix();
}
