package unnamed;

public abstract class ColorTransform extends AbstractCombiner
{

	public abstract boolean matches(Value v);

	/** Evaluates the argument and tests it; an evaluation error is tested as its error value. */
	public Value combineOne(int row, int column, Value arg)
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

	/** The functions of the table of functions by index, under the names that it gives them. */
	public static final Function2 lpt3Bb = FLAG_MATCHER;
	public static final Function2 lpt3F = TYPE_MATCH_FILTER;
	public static final Function2 lpt3G = KIND_CHECK;
	public static final Function2 lpt3H = LP_FILTER;
	public static final Function2 lpt3B = KIND_FILTER;
	public static final Function2 lpt3C = NOT_INSTANCE_FILTER;
	public static final Function2 lpt3K = TYPE_CHECK_FILTER;

	/** Tests whether the argument is a reference or an area, as given, not evaluated. */
	public static final Function2 lpt3A = new AbstractCombiner() {
		public Value combineOne(int row, int column, Value arg) {
			return BooleanConstant.of(arg instanceof Limit || arg instanceof ShapeFactory);
		}
	};
}
