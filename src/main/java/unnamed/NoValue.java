package unnamed;

/** The result of an evaluation that reached no value: the same object as {@link SettingsBase#NO_VALUE}. */
public final class NoValue {
	public static final Object INSTANCE = SettingsBase.NO_VALUE;

	private NoValue() {
	}
}
