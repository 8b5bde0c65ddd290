package unnamed;

public class ObjectArrays {
}
