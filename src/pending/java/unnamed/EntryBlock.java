package unnamed;

public abstract class EntryBlock {
}
