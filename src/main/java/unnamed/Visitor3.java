package unnamed;

/**
 * Callback receiving a {@link Watchdog}.
 */
public interface Visitor3 {

    void visit(Watchdog reseedable);

}
