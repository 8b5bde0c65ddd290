package unnamed;

public class GradientFunctionWrapper {
}
