/*
 * Converts between one-character strings and Character objects and rejects strings of any other
 * length.
 */
package unnamed;

public final class CharacterConverter extends TypeConverter {

    @Override
    public Object decode(Object obj) {
        String str = (String) obj;
        // Empty and multi-character strings both fail here, while a non-String argument fails
        // earlier at the cast with ClassCastException.
        if (str.length() != 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return Character.valueOf(str.charAt(0));
    }

    @Override
    public Object encode(Object obj) {
        return ((Character) obj).toString();
    }
}
