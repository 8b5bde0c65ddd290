package unnamed;

/**
 * Binary type converter: turns byte arrays and strings into bytes, and bytes
 * back into strings.
 * 
 */
public class BinaryConverter extends TiffTag {

    public BinaryConverter(int codeVal, String token) {
        super(codeVal, 1, token);
    }

    public byte[] encode(Object value, int encoding) throws WrappedException {
        if (value instanceof byte[]) {
            value= ((byte[]) value);
        }
        else if (value instanceof String) {
            value= ((String) value).getBytes();
        }
        else {
            throw new WrappedException(Triple.xorString("") + value);
        }
        return (byte[]) value;
    }

    public Object read(KeyedEntry input) {
        return new String(bytesOf(input));
    }

}
