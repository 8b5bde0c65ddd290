package unnamed;

public class StateFlags {
}
