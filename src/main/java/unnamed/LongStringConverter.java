/*
 * Encodes a Long as its decimal string and decodes a string back with Long.parseLong, which is
 * boxed to a Long.
 */
package unnamed;

public final class LongStringConverter extends TypeConverter {

	public LongStringConverter() {
	}

	@Override
	public Object encode(Object value) {
		return Long.toString(((Long) value).longValue());
	}

	@Override
	public Object decode(Object value) {
		return Long.parseLong((String) value);
	}
}
