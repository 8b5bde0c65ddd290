package unnamed;

public final class TypeCheckFilter extends ColorTransform {

	@Override
	public boolean accepts(Value value) {
		return (value instanceof BooleanConstant);
	}

}
