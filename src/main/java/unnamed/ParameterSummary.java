/*
 * Formats a label from the owner's tag name and field type name, joined by decoded text; a true
 * previousValue returns null instead.
 */
package unnamed;

public final class ParameterSummary extends FormattedValue {

	private final KeyedEntry owner;

	public ParameterSummary(KeyedEntry owner, int width, int height) {
		super(width, height);
		this.owner = owner;
	}

	public String format(boolean previousValue) {
		if (previousValue) {
			return null;
		}
		return new StringBuffer().append(TextCodec.decode((Object)""))
			.append(owner.tagInfo.name)
			.append(Markup.decode(""))
			.append(owner.fieldType.name)
			.toString()			
			;
	}
}
