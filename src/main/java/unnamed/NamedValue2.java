/*
 * Defines five shared mode constants and maps a mode name to one of them. fromName checks DEFAULT,
 * FIRST, SECOND, THIRD and FOURTH in that order. A name that matches none of them gets a new
 * instance rather than an error, so results for such names are never identical to any constant or
 * to each other.
 */
package unnamed;

/**
 * A typesafe enumeration of named modes.
 */
public class NamedValue2 extends CodedEnum {

	public static final NamedValue2 DEFAULT =
		new NamedValue2(StringCodec.decode((Object) ""),NullOutputStream.j(""));

	public static final NamedValue2 FIRST =
		new NamedValue2(StringCodec.decode((Object) ""),NullOutputStream.j(""));

	public static final NamedValue2 SECOND =
		new NamedValue2(StringCodec.decode((Object) ""),NullOutputStream.j(""));

	public static final NamedValue2 THIRD =
		new NamedValue2(StringCodec.decode((Object) ""),NullOutputStream.j(""));

	public static final NamedValue2 FOURTH =
		new NamedValue2(StringCodec.decode((Object) ""),NullOutputStream.j(""));

	private NamedValue2(String[] mode, String string) {
		super(mode,string);
	}

	/**
	 * Gets a typesafe enumeration mode based on the mode name.
	 */
	public static NamedValue2 fromName(String modeName) {
		// The first matching check wins, so a name that matches several checks returns the
		// earliest constant.
		if (matches(modeName, StringCodec.decode((Object) ""))) {
			return DEFAULT;
		}

		if (matches(modeName, NullOutputStream.j(""))) {
			return FIRST;
		}

		if (matches(modeName, StringCodec.decode((Object) ""))) {
			return SECOND;
		}

		if (matches(modeName, NullOutputStream.j(""))) {
			return THIRD;
		}

		if (matches(modeName, StringCodec.decode((Object) ""))) {
			return FOURTH;
		}

		return new NamedValue2(modeName,NullOutputStream.j(""));
	}

	private NamedValue2(String modeName, String fromString) {
		super(modeName, fromString);
	}
}
