package unnamed;

public class EntryKey {
}
