package unnamed;

public interface GradientSource {
}
