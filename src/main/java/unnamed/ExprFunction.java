package unnamed;

/**
 * A function of a formula that needs the context of its evaluation.
 */
public interface ExprFunction {

    Value evaluate(Value[] args, EvalContext ctx);
}
