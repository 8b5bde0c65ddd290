package unnamed;

/**
 * The Class TypedProfileVariant.
 */
public class TypedProfileVariant extends BaseProfile {

	/** The profile type. */
	public static final NameTable PROFILE_TYPE = NameTable
			.intern(de.schlichtherle.xml.COn.j(""));

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 3049583459348573495L;

	/**
	 * Instantiates a new typed profile variant.
	 */
	public TypedProfileVariant() {
		super(PROFILE_TYPE);
	}

}
