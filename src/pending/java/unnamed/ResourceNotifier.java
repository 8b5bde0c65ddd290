package unnamed;

public class ResourceNotifier {
}
