package unnamed;

public class WQTypeFactory implements FieldContext {
	private WQTypeFactory() {	}

	private static final WQTypeFactory INSTANCE = new WQTypeFactory();

	public static final WQTypeFactory getInstance() {
		return INSTANCE;
	}

	@Override
	public Class<? extends Element3<FieldSetting>> getType() {
		return FieldSetting.class;
	}

	@Override
	public FieldSetting getDefault() {
		return FieldSetting.DEFAULT;
	}

	@Override
	public FieldSetting getFallback() {
		return FieldSetting.FALLBACK;
	}

	@Override
	public Object getDefaultObject() {
		return this.getDefault();
	}

}
