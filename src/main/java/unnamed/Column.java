package unnamed;

/**
 * A column of a data list: how the value of each row's object is read for it
 * (see {@link ReplayHandler}), or, in a record set, a named column with its value.
 */
public interface Column {

    /** @return the property read from the row's object */
    Object getKey();

    /** @return the property the value is shown through */
    Object getLimit();

    /** @return the value shown where the row's object is null */
    Object getStart();

    /** @return the value shown where the shown value is null */
    Object getSeed();

    /** @return whether a value is given for rows whose property cannot be read */
    boolean isEnabled();

    /** @return the value shown for rows whose property cannot be read */
    Object getFlag();

    int getValue();

    String getName();
}
