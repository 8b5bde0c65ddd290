package unnamed;

/** An entry of an {@link EntryArrayBase}. */
public interface ListEntry {
}
