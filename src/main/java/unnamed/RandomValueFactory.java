package unnamed;

public final class RandomValueFactory extends VarargsFunction {
    public Value at(int positionalArguments, int namedArguments) {
        return new NumberValue(Math.random());
    }
}
