package unnamed;

public class ChangeHandler implements Observer {
    public void handle(ChangeEvent2 event) {
        if (TextFormatter.isSuspended(target)) {
            return;
        }
        if (event.getOffset() == TextFormatter.getOffset(target) && event.getLength() == TextFormatter.getLength(target)) {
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
