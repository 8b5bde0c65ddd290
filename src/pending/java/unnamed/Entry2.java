package unnamed;

public abstract class Entry2 {
}
