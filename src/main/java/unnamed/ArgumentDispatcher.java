package unnamed;

public abstract
class ArgumentDispatcher
implements ValueFunction
{
    public abstract Value dispatch(int row, int column, Value arg0, Value arg1, Value arg2, Value arg3);

    /**
     * Only a four-element array reaches dispatch; three or five values return TypeCode4.FIFTEEN
     * instead. off and len are passed on as row and column.
     */
    final public Value apply(Value[] cfg, int off, int len)
    {
        if (cfg.length != 4)
        {
            return TypeCode4.FIFTEEN;
        }
        else
        {
            return dispatch(
                
                off,
                len,
                
                cfg[0],
                cfg[1],
                cfg[2],
                cfg[3]
            );
        }
    }
}
