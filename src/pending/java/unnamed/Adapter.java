package unnamed;

public interface Adapter {
}
