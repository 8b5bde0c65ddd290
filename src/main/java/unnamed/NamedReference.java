/*
 * Immutable reference record that holds an owner, a name, prefix and suffix strings and a source
 * flags value, and returns all of them except the owner through the Reference getters.
 */
package unnamed;

public class NamedReference implements Reference {
	/**
	 * Exposed only as a public field; no getter here returns it.
	 */
	public final ReferenceOwner owner;
	public final String name;
	public final String prefix;
	public final String suffix;
	public final BitFlags2 source;

	public NamedReference(final ReferenceOwner owner, final String name, final String prefix, final String suffix, final BitFlags2 source) {
		this.owner = owner;
		this.name = name;
		this.prefix = prefix;
		this.suffix = suffix;
		this.source = source;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public BitFlags2 getSource() {
		return source;
	}

	@Override
	public String getPrefix() {
		return prefix;
	}

	@Override
	public String getSuffix() {
		return suffix;
	}

	@Override
	public String toString() {
		// Joins prefix and suffix with no separator between them, then adds the name and source
		// between fixed strings; it calls getSource, so a subclass override appears in the output.
		return prefix + suffix + ObjectSequenceFactory.decodeString("") + name + FloatRectangle.decodeString("") + getSource() + ObjectSequenceFactory.decodeString("");
	}
}
