package unnamed;

public final class JumpHandler extends AbstractCombiner {

    public static final Combiner INSTANCE = new JumpHandler();

    private Object describe(Instruction value) {
        if (value instanceof Describable) {
            return ((Describable)value).getName2();
        } else if (value == Instructions.EMPTY) {
            return "";
        } else {
            throw new IllegalAccessError(MessageStrings.text("") + value.getClass().getName() + Texts.text(""));
        }
    }

    @Override
    public Instruction combine(int lower, int upper, Instruction a, Instruction b) {
        Instruction c, d;
        try {
            c = Operands.shift(a, lower, upper);
            d = Operands.shift(b, lower, upper);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(describe(c));
        sb.append(describe(d));

        return new StringValue(sb.toString());

    }

    private JumpHandler() { }

}
