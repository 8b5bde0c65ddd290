package unnamed;

public class AttachedEntry {
}
