package unnamed;

public class SerializationListener {
}
