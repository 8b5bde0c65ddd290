/*
 * Counts the items that PixelCounter matches with a shared NonNullFilter across 1 to 30 arguments
 * and returns the total as a number; any other argument count gives TypeCode4.FIFTEEN.
 */
package unnamed;

/**
 * 计数函数：统计各参数中符合过滤条件的项数
 */
public final class ProductFunction4 implements Function2 {

    public Value apply(Value[] args, int subColumnCount, int subColumnIndex) {
        int nArgs = args.length;
        if (nArgs < 1) {
            return TypeCode4.FIFTEEN;
        }

        if (nArgs > 30) {
            return TypeCode4.FIFTEEN;
        }
        int totCount = 0;
        ItemFilter f = filter;

        for (int argIx = 0; argIx < nArgs; argIx++) {
            Value arg = args[argIx];

            totCount += PixelCounter.countMatches(arg, f);
        }
        return new NumberValue(totCount);
    }
    private static final ItemFilter filter = new NonNullFilter();
}
