package unnamed;

public final class TypeMatchFilter extends ColorTransform {

    @Override
    public boolean accepts(Instruction instruction) {
        return instruction instanceof TypeCode4;
    }
}
