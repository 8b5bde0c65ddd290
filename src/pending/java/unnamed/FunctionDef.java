package unnamed;

public class FunctionDef {
}
