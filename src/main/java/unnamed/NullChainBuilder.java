/*
 * Message builder that discards everything. Each with-method ignores its arguments and returns
 * this same instance, so a chain of calls has no effect, and toString always returns the empty
 * string.
 */
package unnamed;

public final class NullChainBuilder implements MessageBuilder {

	public MessageBuilder withText(String argument) {
		return this;
	}

	public MessageBuilder withObject(Object argument) {
		return this;
	}

	public <T> MessageBuilder withArgs(String name, String rawUnit, String displayUnit, T... arguments) {
		return this;
	}

	public <T> MessageBuilder withItems(String name, String rawUnit, String displayUnit, Iterable<T> items) {
		return this;
	}

	public MessageBuilder withEntries(String name, String rawUnit, String displayUnit, Iterable<? extends Listener> entries) {
		return this;
	}

	public MessageBuilder withListener(Listener argument) {
		return this;
	}

	@Override
	public java.lang.String toString() {
		return "";
	}
}
