package unnamed;

public abstract class OpcodeType {
}
