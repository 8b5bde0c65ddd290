package unnamed;

/**
 * The Class TypedProfile.
 */
public class TypedProfile extends BaseProfile {

	/** The profile type. */
	public static final NameTable PROFILE_TYPE = NameTable
			.intern(ArgumentMessages
					.decodeString(""));

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5050973459348573495L;

	/**
	 * Instantiates a new typed profile.
	 */
	public TypedProfile() {
		super(PROFILE_TYPE);
	}

}
