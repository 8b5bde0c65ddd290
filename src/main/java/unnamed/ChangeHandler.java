/*
 * Feeds each event into the target TextFormatter's change tracking, and ignores events while the
 * target is suspended.
 */
package unnamed;

public class ChangeHandler implements Listener3 {
    public void onEvent(AbstractNode event) {
        if (TextFormatter.isSuspended(target)) {
            return;
        }
        // Compared by reference: only events holding the very objects the target reports as offset
        // and length extend the current change, and any other event starts a new one.
        if (event.getSourceProperty() == TextFormatter.getOffset(target) && event.getSource() == TextFormatter.getLength(target)) {
            TextFormatter.extendChange(target, event);
        } else {
            TextFormatter.startChange(target, event);
        }
    }

    private ChangeHandler(TextFormatter target) {
        this.target = target;
    }
    public ChangeHandler(TextFormatter target, Placeholder placeholder) {
        this(target);
    }
    public final TextFormatter target;
}
