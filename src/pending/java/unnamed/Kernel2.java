package unnamed;

public interface Kernel2 {
}
