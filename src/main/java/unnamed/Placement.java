/*
 * Render command that passes its stored target, x, y and the owning cache's listener to the given
 * node's handle method.
 */
package unnamed;

public class Placement implements RenderCommand {
    public final ResourceCache owner;
    public final CellKey target;
    public final int x;
    public final int y;

    public void render(ConditionalNode provider) {
        provider.handle(target, x, y, owner.listener);
    }

    public Placement(ResourceCache br, CellKey bi, int x, int y) {
        this.owner = br;
        this.target = bi;
        this.x = x;
        this.y = y;
    }
}
