/*
 * Models a ray: the inherited coordinates are its origin and the vector field is its direction,
 * which apply normalizes; points on it are the origin plus the scaled direction.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TransformNode extends Vector33 {

	@XmlElement(required=true)
	public Vector33 vector;


	/**
	 * Copies the default direction so in-place changes made through apply leave the shared
	 * constant unchanged.
	 */
	public TransformNode() {
		vector = Vector33.DEFAULT_DIRECTION.copy();
	}

	public TransformNode(FieldElement3 p0, FieldElement3 p1) {
		this(p0.getX(), p0.getY(), p0.getZ(), p1);
	}
	public TransformNode(float x, float y, float z, FieldElement3 other) {
		super(x, y, z);
		vector = other.toVector();
	}

	/**
	 * Gives the distance from p to the line, measured against the projection of the offset onto
	 * the direction; with origin zero, direction (1,0,0) and p (3,4,0), that projection is
	 * (3,0,0), giving 4.
	 */
	public float measure(Vector33 p) {
		Vector33 diff = p.subtract(this);
		return diff.distance(vector.scale(diff.dot(vector)));
	}

	public Edge2 toEdge(float x) {
		return new Edge2(this, scaled(x));
	}

	public TransformNode apply(FieldElement3 p1) {
		vector.set(p1).normalize();
		return this;
	}

	public Vector33 getDirection() {
		return vector.copy();
	}

	/** @return the point at the distance along the direction */
	public Vector33 pointAt(float distance) {
		return scaled(distance);
	}

	public Vector33 copyVector() {
		return vector.copy();
	}

	public Vector33 scaled(float magnitude) {
		return add(vector.scale(magnitude));
	}

	@Override
	public String toString() {
		return BundleKeyScanner.decodeString("") + super.toString() + SuffixKeys.decode("") + vector;
	}
}
