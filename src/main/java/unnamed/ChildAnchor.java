package unnamed;

/**
 * Where a shape is placed inside a group: its corners in the group's coordinates.
 */
public interface ChildAnchor extends Anchor {

    int getDx1();

    int getDy1();

    int getDx2();

    int getDy2();
}
