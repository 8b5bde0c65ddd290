/*
 * Serializer for String values that subclasses specialize by supplying a label and a matches test;
 * isValidValue defers to matches, and describeTo appends a tag, the label, a symbol and the name
 * to a MessageBuilder.
 */
package unnamed;

public abstract class AbstractLabeledValue extends TypeCheckedSerializer<String> {

	public final String name;

	public void describeTo(final MessageBuilder mHandleAllAvailableImages) {
		mHandleAllAvailableImages.withText(Tag2.tag("")).withText(getLabel())
		.withText(Markup.symbol("")).withObject((Object) name);
	}

	@Override
	public boolean isValidValue(final String t) { return matches(t); }
	
	public abstract String getLabel();

	@Override
	public void writeNonNull(final String t, final MessageBuilder mAssistContentProvider) {
		mAssistContentProvider.withText(Markup.symbol("")).withText(t)
		.withText("");
	}

	public abstract boolean matches(String b);

	public AbstractLabeledValue(final String name) {
		this.name=name;
	}
}
