/*
 * Evaluates a range-selecting function. apply dispatches on argument count, converts the subject
 * to a Limit and each index operand to a non-negative int, then trims the series with dropFirst
 * and dropLast. Operand errors raised as ErrorCodeException are returned as the exception's error
 * code instead of thrown. Subjects that are neither ShapeFactory nor Limit raise RuntimeException,
 * counts other than 2, 3 or 4 give FIFTEEN, and four arguments always throw.
 */
package unnamed;

public final class OperationDispatcher implements FormulaFunction, PointCombiner, FormulaOperation
{
    @Override
    public Value apply(final Value[] arguments, final int context, final int position)
    {
        switch (arguments.length)
        {
            case 2:
                return evaluateBinary(context, position, arguments[0], arguments[1]);
            case 3:
                return combine(context, position, arguments[0], arguments[1], arguments[2]);
            case 4:
                return evaluateQuaternary(context, position, arguments[0], arguments[1], arguments[2], arguments[3]);
            default:
                return TypeCode4.FIFTEEN;
        }
    }

    /**
     * Undefined and missing operands both become 0, which applyRange treats as no trimming; a
     * negative integer becomes error FIFTEEN.
     */
    private static int evaluateOperand(final Value operand, final int context, final int position)
            throws ErrorCodeException
    {
        final Value resolved = FunctionUtils.resolve(operand, context, position);
        if (resolved == ValueConstants.UNDEFINED)
        {
            return 0;
        }
        if (resolved == ValueConstants.MISSING_ARGUMENT)
        {
            return 0;
        }

        final int index = FunctionUtils.toInt(resolved);
        if (index < 0)
        {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        return index;
    }

    @Override
    public Value combine(final int context, final int position, final Value subject, final Value arg1, final Value arg2)
    {
        final Limit series = toSeries(subject);

        try
        {
            // End is evaluated before start, so when both are invalid the end's error is returned.
            final int end = evaluateOperand(arg2, context, position);
            final int start = evaluateOperand(arg1, context, position);
            return applyRange(series, start, end);
        }
        catch (ErrorCodeException e)
        {
            return e.getErrorCode();
        }
    }

    private static Limit toSeries(final Value candidate)
    {
        Value current = candidate;
        if (current instanceof ShapeFactory)
        {
            // A ShapeFactory becomes a series by calling create with four zeros.
            return ((ShapeFactory) current).create(0, 0, 0, 0);
        }
        if (!(current instanceof Limit))
        {
            throw new RuntimeException(XmlMetadataUtil.decode(
                    "") + current.getClass().getName() + StringUtils.unscrambleString((Object) ""));
        }

        return (Limit) current;
    }

    @Override
    public Value evaluateQuaternary(final int x, final int y, final Value s, final Value l, final Value h, final Value r)
    {
        throw new RuntimeException(StringUtils.unscrambleString((Object) ""));
    }

    private static Value applyRange(final Limit series, final int start, final int end)
            throws ErrorCodeException
    {
        assert start >= 0;
        assert end >= 0;

        Limit result = series;
        if (start != 0)
        {
            if (start > series.getLength())
            {
                throw new ErrorCodeException(TypeCode4.TWENTY_THREE);
            }
            // Start 3 calls dropFirst(2), so the series begins at its third item; start is bounded
            // by getLength.
            result = result.dropFirst(start - 1);
        }

        if (end != 0)
        {
            if (end > series.getWidth())
            {
                throw new ErrorCodeException(TypeCode4.TWENTY_THREE);
            }
            // End 3 calls dropLast(2); end is bounded by getWidth rather than getLength.
            result = result.dropLast(end - 1);
        }

        return result;
    }

    @Override
    public Value evaluateBinary(final int context, final int position, final Value subject, final Value arg0)
    {
        final Limit series = toSeries(subject);

        try
        {
            int start = evaluateOperand(arg0, context, position);

            final int end;
            // A bounded series takes the single operand as start with no end; an open-ended one
            // takes it as end with start 0, so 4 becomes start 0, end 4; any other series gives
            // TWENTY_THREE.
            if (series.isBounded())
            {
                end = 0;
            }
            else if (series.isOpenEnded())
            {
                end = start;
                start = 0;
            }
            else
            {
                return TypeCode4.TWENTY_THREE;
            }

            return applyRange(series, start, end);
        }
        catch (ErrorCodeException e)
        {
            return e.getErrorCode();
        }
    }
}
