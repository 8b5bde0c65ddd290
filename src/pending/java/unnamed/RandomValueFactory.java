package unnamed;

public final class RandomValueFactory extends VarargsFunction {
    public Value create(int positionalArguments, int namedArguments) {
        return new NumberValue(Math.random());
    }
}
