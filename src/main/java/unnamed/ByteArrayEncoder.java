/*
 * Turns fractions, numbers and double arrays into rational values, and turns stored values back
 * into Fraction objects. Every write path ends in encodeRaw, which interleaves numerators and
 * denominators into one int array and hands it to the inherited encodeValues with the given byte
 * order. Reading goes the other way: readValues yields ints that are paired two at a time. The
 * element size of 8 passed to the superclass matches one four-byte numerator plus one four-byte
 * denominator.
 */
package unnamed;

public class ByteArrayEncoder extends TiffTag
{
    /**
     * Dispatches on the runtime type, and the order of the tests matters. Fraction and Fraction[]
     * are tried before Number and Number[], so a value that is both keeps its exact parts instead
     * of going through a double. Numbers and double arrays are approximated by
     * NumericFactory.fromDouble, and other types such as int[] raise WrappedException. The int
     * argument is only passed on as the byte order.
     */
    public byte[] encode(Object obj, int i)
        throws WrappedException
    {
        if (obj instanceof Fraction) {
            Fraction fraction1 = (Fraction) obj;
            // Resolves at compile time to encode(Fraction, int), not back to this method, because
            // the static type is Fraction.
            return encode(fraction1, i);
        } else if (obj instanceof Fraction[]) {
            Fraction fractions[] = (Fraction[]) (Fraction[]) obj;
            byte[] ret = encode(fractions, i);
            return ret;
        } else if (obj instanceof Number) {
            Number number = (Number) obj;
            Fraction fraction = NumericFactory.fromDouble(number.doubleValue());
            return encode(fraction, i);
        } else if (obj instanceof Number[]) {
            Number[] numbers = (Number[]) (Number[]) obj;
	        Fraction[] converted = new Fraction[numbers.length];
	        for (int k = 0; k < numbers.length; k++)
	        {
	        	Number number2 = numbers[k];
	            converted[k] = NumericFactory.fromDouble(number2.doubleValue());
	        }
	        return encode(converted, i);
        } else if (obj instanceof double[]) {
            double doubles[] = (double[]) (double[]) obj;
            Fraction convertedDoubles[] = new Fraction[doubles.length];

            for (int j = 0; j < doubles.length; j++) {
                double d = doubles[j];
                convertedDoubles[j] = NumericFactory.fromDouble(d);
            }

            return encode(convertedDoubles, i);
        } else {
            throw new WrappedException((new StringBuffer()).append(DefaultMessages.decode("")).append(obj).append(IconUtil.decode("")).append(Logger2.describe(obj)).append(DefaultMessages.decode("")).toString());
        }
    }

    public byte[] encodeArrays(int[] first, int[] second, int i) throws WrappedException {

        byte[] result = encodeRaw(first, second, i);
        return result;
    }

    public Object read(KeyedEntry entry) throws ValidationException
    {
    	// A count of 1 reads one pair from the entry's inline value bytes, and larger counts read
    	// count pairs from bytesOf(entry). The class name joined with the tag's name is passed
    	// along as the description.
    	if (entry.count == 1) {
            return encodeNamedValue((new StringBuffer()).append(name).append(DefaultMessages.decode("")).append(entry.tagInfo.name).append(IconUtil.decode("")).toString(), entry.valueOffsetBytes, entry.byteOrder);
        } else {
            return encodeNamedArray((new StringBuffer()).append(name).append(DefaultMessages.decode("")).append(entry.tagInfo.name).append(IconUtil.decode("")).toString(), bytesOf(entry), 0, entry.count, entry.byteOrder);
        }
    }

    /** The rational of eight bytes: numerator and denominator. */
    public Fraction encodeNamedValue(String what, byte[] bytes, int byteOrder) throws ValidationException
    {
        int[] parts = readValues(what, bytes, 0, 2, byteOrder);
        return new Fraction(parts[0], parts[1]);
    }

    public Fraction[] encodeNamedArray(String what, byte[] bytes, int start, int count, int byteOrder) throws ValidationException
    {
        // Reads count*2 ints from start and pairs them in order, so with count 2 the ints n0, d0,
        // n1, d1 become n0/d0 and n1/d1.
        int[] parts = readValues(what, bytes, start, count * 2, byteOrder);
        Fraction[] result = new Fraction[count];
        for (int k = 0; k < count; k++)
            result[k] = new Fraction(parts[2 * k], parts[2 * k + 1]);
        return result;
    }

    public byte[] encode(Fraction fraction, int byteOrder)
    {
        return encodeRaw(new int[] {fraction.numerator}, new int[] {fraction.denominator}, byteOrder);
    }

    public byte[] encode(Fraction[] fractions, int byteOrder)
    {
        int[] numerators = new int[fractions.length];
        int[] denominators = new int[fractions.length];
        for (int k = 0; k < fractions.length; k++) {
            numerators[k] = fractions[k].numerator;
            denominators[k] = fractions[k].denominator;
        }
        return encodeRaw(numerators, denominators, byteOrder);
    }

    /** Numerators and denominators in turn, four bytes each. */
    public byte[] encodeRaw(int[] numerators, int[] denominators, int byteOrder)
    {
        // Only numerators.length sets the size, so denominators must be at least as long;
        // numerators {1,3} with denominators {2,4} give {1,2,3,4}.
        int[] values = new int[numerators.length * 2];
        for (int k = 0; k < numerators.length; k++) {
            values[2 * k] = numerators[k];
            values[2 * k + 1] = denominators[k];
        }
        return encodeValues(values, byteOrder);
    }

    public ByteArrayEncoder(int i, String s)
    {
        super(i, 8, s);
    }

    /**
     * Encodes i/j as a single rational in byte order k.
     */
    public byte[] encodeInt(int i, int j, int k)
        throws WrappedException
    {
        return encodeArrays(new int[] {i}, new int[] {j}, k);
    }
}
