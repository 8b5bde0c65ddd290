/*
 * Base for single-argument functions: combineOne evaluates the subject to a String and hands it to
 * convert, returning the error code instead when evaluation fails.
 */
package unnamed;

public abstract class StringConverter extends AbstractCombiner
{
    @Override
    public Value combineOne(final int context, final int position, final Value _subject)
    {
        final String subject;
        try
        {
            subject = Operator.evaluateString(_subject, context, position);
        }
        catch (ErrorCodeException e)
        {
            return e.getErrorCode();
        }

        return convert(subject);
    }

    public abstract Value convert(String s);
}
