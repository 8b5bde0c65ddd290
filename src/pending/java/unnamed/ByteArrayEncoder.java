package unnamed;

public class ByteArrayEncoder extends TiffTag
{
    public byte[] encode(Object obj, int i)
        throws WrappedException
    {
        if (obj instanceof Fraction) {
            Fraction fraction1 = (Fraction) obj;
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

    public Object encodeValue(KeyedEntry entry)
    {
    	if (entry.count == 1) {
            return encodeNamedValue((new StringBuffer()).append(tagName).append(DefaultMessages.decode("")).append(entry.type.name).append(IconUtil.decode("")).toString(), entry.data, entry.offset);
        } else {
            return encodeNamedArray((new StringBuffer()).append(tagName).append(DefaultMessages.decode("")).append(entry.type.name).append(IconUtil.decode("")).toString(), valuesOf(entry), 0, entry.count, entry.offset);
        }
    }

    public ByteArrayEncoder(int i, String s)
    {
        super(i, 8, s);
    }

    public byte[] encodeInt(int i, int j, int k)
        throws WrappedException
    {
        return encodeArrays(new int[] {i}, new int[] {j}, k);
    }
}
