package unnamed;

public interface EventFactory {
}
