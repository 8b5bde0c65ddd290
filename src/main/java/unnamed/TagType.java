package unnamed;

/**
 * How the samples of a pixel are stored (the PlanarConfiguration tag): one after the other (chunky) or
 * each channel in a plane of its own.
 */
public class TagType extends CodedEnum {
	public static final TagType CHUNKY = new TagType(1, "");
	public static final TagType PLANAR = new TagType(2, "");

	private TagType(int code, String name) {
		super(code, name);
	}

	public static TagType fromCode(int code) {
		if (code == 1) {
			return CHUNKY;
		}
		if (code == 2) {
			return PLANAR;
		}
		return new TagType(code, "");
	}
}
