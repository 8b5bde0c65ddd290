package unnamed;

public class GradientFunction2 {
}
