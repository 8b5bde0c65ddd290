package unnamed;

public class IntOperand {
}
