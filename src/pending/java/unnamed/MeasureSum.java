package unnamed;

public final class MeasureSum implements Combiner {
    private static final Measure measure = new DefaultMeasure();

    public Instruction combine(Instruction[] originals, int offset, int len) {
        int problems = originals.length;
        if (problems < 1)
            return EmptyNodes.FIFTEEN;

        if (problems > 30)
            return EmptyNodes.FIFTEEN;

        int max = 0;
        for (int i = 0; i < problems; i++)
            max += Measures.countMatches(originals[i], measure);

        return new FixedSum(max);
    }
}
