package unnamed;

public class OdeState {
}
