package unnamed;

public class StartRecord {
}
