package unnamed;

/**
 * A sub-record: its data length, and the writing of its type, length and data.
 */
public abstract class SerializableRecord {
    public static String decodeString(Object s) {
        return (String) s;
    }

    /** @return the length of the data */
    public abstract int getLength();

    /** Writes the type, the length and the data. */
    public abstract void writeTo(DataWriter out);
}
