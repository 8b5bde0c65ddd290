package unnamed;

/**
 * Resolves the function named by the first argument and applies it
 * to the remaining arguments.
 */
public final class FunctionDispatcher implements ExprFunction {
    private FunctionDispatcher() {
    }

    @Override
    public Value evaluate(Value[] leadsSet, EvalContext ctx) {
        int len = leadsSet.length;
        // there must be at least one argument naming the target
        if (len < 1) {
            throw new RuntimeException(com.drew.metadata.iptc.Con.j(""));
        }
        // extract the function name from the first argument
        Value mx = leadsSet[0];
        String name;
        if (mx instanceof Label3) {
            name = ((Label3) mx).getName6();
        } else if (mx instanceof Binding) {
            name = ctx.getNamespace().resolve(((Binding) mx).getBinding());
        } else {
            throw new RuntimeException(
                MessageStrings.decode("") +
                mx.getClass().getName() + com.drew.metadata.iptc.Con.j(""));
        }
        // look up the function
        ExprFunction fun = ctx.getFunction(name);
        if (fun == null) {
            throw new AppRuntimeException(name);
        }
        // and apply it to the rest of the args
        int newLen = len - 1;
        Value[] newArgs = new Value[newLen];
        System.arraycopy(leadsSet, 1, newArgs, 0, newLen);
        return fun.evaluate(
            newArgs, ctx);
    }

    public final static ExprFunction INSTANCE = new FunctionDispatcher();
}
