package unnamed;

public class SlotListener {
}
