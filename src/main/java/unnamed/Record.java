package unnamed;

/**
 * The style of a cell, as far as it tells how its number is shown: the index of its format and
 * the format itself.
 */
public interface Record {

    int getFormatIndex();

    String getFormatString();
}
