package unnamed;

public class DataEvent {
}
