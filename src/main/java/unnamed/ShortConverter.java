package unnamed;

/**
 * Converts a <code>Short</code> to a <code>String</code> and back.
 *
 */
public final class ShortConverter extends TypeConverter {

    /*
     * @see unnamed.TypeConverter#encode(java.lang.Object)
     */
    @Override
    public Object encode (Object source) {
        return Short.toString(((Short)source).shortValue());
    }
    
    /*
     * @see unnamed.TypeConverter#decode(java.lang.Object)
     */
    @Override
    public Object decode (Object source) {
        return Short.parseShort((String)source);
    }
}
