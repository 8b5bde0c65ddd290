package unnamed;

public abstract class CompositeRecord {
}
