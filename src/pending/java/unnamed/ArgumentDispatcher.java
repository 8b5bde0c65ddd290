package unnamed;

public abstract
class ArgumentDispatcher
implements ValueFunction
{
    final public Value dispatch(Value[] cfg, int off, int len)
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
