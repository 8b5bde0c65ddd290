package unnamed;

/**
 * A vertex that moves: its starting position, its age and its energy.
 */
public class Agent extends Vertex {

    public final Vector33 position;
    public int age;
    public float energy;

    public Agent(Vector33 position, int id) {
        super(position, id);
        this.position = position;
    }
}
