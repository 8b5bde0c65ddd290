package unnamed;

/** A component that can be switched on and off, as an item of an ItemEvent. */
public interface ToggleItem {

	boolean isSelected();
}
