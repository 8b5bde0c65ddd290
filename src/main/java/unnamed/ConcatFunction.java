package unnamed;

/**
 * Concatenates the text of all given values; the first error stops the
 * evaluation and is returned instead.
 */
public final class ConcatFunction
    implements Function2
{
    public Value apply(Value[] values, int i, int i2)
    {
        final StringBuilder stringBuilder = new StringBuilder();

        for (Value value : values)
        {
            try
            {
                stringBuilder.append(Operator.evaluateString(value, i, i2));
            }
            catch (ErrorCodeException ex)
            {
                return ex.getErrorCode();
            }
        }

        return new StringValue(stringBuilder.toString());
    }
}
