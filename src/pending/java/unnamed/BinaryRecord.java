package unnamed;

public abstract class BinaryRecord {
}
