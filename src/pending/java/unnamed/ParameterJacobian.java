package unnamed;

public class ParameterJacobian {
}
