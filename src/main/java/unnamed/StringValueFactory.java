/*
 * Converts a string into a NumberValue holding its length in UTF-16 units.
 */
package unnamed;

public final class StringValueFactory extends StringConverter {

	@Override
	public Value convert(String string) {
		return new NumberValue(string.length());
	}

}
