package unnamed;

public class SlotEntry {
}
