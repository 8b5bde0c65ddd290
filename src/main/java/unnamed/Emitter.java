/*
 * Abstract circular region anchored to an owner vector, with a strength and a radius that it turns
 * into a ring mesh. Subclasses supply the shape and the containment test.
 */
package unnamed;

public abstract class Emitter implements Boundable {

    public float radius;
    /**
     * Set only by setStrength, to the square of strength; assigning strength directly leaves this
     * value stale.
     */
    public float radiusSquared;
    public Vector33 owner;
    public float strength;

    public float getRadius() {
        return radius;
    }

    /**
     * Goes through setStrength so that radiusSquared is derived together with strength.
     */
    public Emitter(final FieldElement3 owner, final float strength, final float radius) {
        this.owner = owner.getVector();
        setStrength(strength);
        setRadius(radius);
    }

    /**
     * Uses 12 sides and a start angle of 0, then chains to the three-argument form with no
     * existing builder.
     */
    public MeshBuilder build() {
        return build(12, 0f);
    }

    public MeshBuilder build(final int sides, final float startTheta) {
        return build(null, sides, startTheta);
    }

    public void setStrength(final float strength) {
        this.strength = strength;
        this.radiusSquared = strength * strength;
    }

    public float getStrength() {
        return strength;
    }

    public abstract MeshShape getShape();

    public void setRadius(final float radius) {
        this.radius = radius;
    }

    public abstract boolean contains(FieldElement3 point);

    /**
     * Copies the given vector's values into the existing owner object and keeps the reference
     * itself unchanged.
     */
    public void attach(final Vector33 owner) {
        this.owner.assign(owner);
    }

    public Vector33 getOwner() {
        return owner.copy();
    }

    /**
     * Passes strength twice to RingMeshFactory, together with the owner, the shape's side count
     * and the radius.
     */
    public MeshBuilder build(final MeshBuilder builder, final int sides, final float startTheta) {
        return new RingMeshFactory(
            owner, getShape().getSides(), strength, strength, radius)
            .buildMesh(builder, sides, startTheta, true, true);
    }

}
