package unnamed;

public class ModelListener {
}
