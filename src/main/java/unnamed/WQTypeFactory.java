/*
 * One shared instance that describes the FieldSetting type, with DEFAULT as its zero element and
 * FALLBACK as its one element.
 */
package unnamed;

public class WQTypeFactory implements FieldContext<FieldSetting> {
	private WQTypeFactory() {	}

	private static final WQTypeFactory INSTANCE = new WQTypeFactory();

	public static final WQTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public Class<? extends Element3<FieldSetting>> getFieldType() {
		return FieldSetting.class;
	}

	@Override
	public FieldSetting getZero() {
		return FieldSetting.DEFAULT;
	}

	@Override
	public FieldSetting getOne() {
		return FieldSetting.FALLBACK;
	}

}
