package unnamed;

public abstract class ColorTransform extends AbstractCombiner
{

	public abstract boolean matches(Value v);

	/** Evaluates the argument and tests it; an evaluation error is tested as its error value. */
	public Value transform(int row, int column, Value arg)
	{
		Value errCode;
		try
		{
			Value val = FunctionUtils.evaluateArgument(arg, row, column);
			return BooleanConstant.of(matches(val));		}
		catch (ErrorCodeException e)
		{
			errCode = e.getErrorCode();
		}



		return BooleanConstant.of(matches(errCode));
	}

	public static final Function2 KIND_FILTER = new KindFilter();
	public static final Function2 TYPE_MATCH_FILTER = new TypeMatchFilter();
	public static final Function2 LP_FILTER = new LpFilter();
	public static final Function2 NOT_INSTANCE_FILTER = new NotInstanceFilter();
	public static final Function2 KIND_CHECK = new KindCheck();
	public static final Function2 KIND_MATCHER = new KindMatcher();
	public static final Function2 FLAG_MATCHER = new FlagMatcher();
	public static final Function2 TYPE_CHECK_FILTER = new TypeCheckFilter();
}
