package unnamed;

public class Describer {
}
