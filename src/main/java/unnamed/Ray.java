/*
 * A point, held in the inherited Vector2 coordinates, paired with an anchor direction vector. JAXB
 * serializes it through field access, with the anchor as a required element. The no-argument
 * constructor sets the anchor from UNIT_Y. pivotAround steps along the anchor, and distanceTo
 * measures distance from the line through the point along that direction.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Ray
    extends Vector2
{
	@XmlElement(required=true)
    public Vector2 anchor;

    public Ray() {
        this.anchor = Vector2.UNIT_Y.copy();
    }
    
    public Ray(ReadableVector2 position, ReadableVector2 referenceVector) {
        this(position.getX(), position.getY(), referenceVector);
    }
    
    public Ray(final float x, final float y, ReadableVector2 referenceVector) {
        super(x, y);
        this.anchor = referenceVector.copy();
    }
    
    public LineSegment pivotSegment(float angle)
    {
        return new LineSegment(this, pivotAround(angle));
    }
    
    public Vector2 pivotAround(float angle) {
        // Returns position plus anchor times angle; for example position (1,1), anchor (0,1) and
        // angle 2 give (1,3).
        return add(anchor.times(angle));
    }
    
    public Vector2 copyAnchor() {
        return anchor.copy();
    }
    
    public float distanceTo(Vector2 point) {
        final Vector2 localPoint = point.subtracted(this);
        // Projects the offset onto the anchor; this gives the foot of the perpendicular only when
        // the anchor has unit length, which translateAnchor's normalize call is there to keep.
        final Vector2 pointRef = anchor.times(localPoint.dot(anchor));
        return localPoint.distance((ReadableVector2) pointRef);
    }
    
    public Ray translateAnchor(ReadableVector2 delta) {
        // Replaces the direction with delta and normalizes it; the ray's position stays unchanged.
        anchor.setFrom(delta).normalize();
        return this;
    }
    
    @Override
    public String toString() {
        return com.drew.metadata.iptc.Con.j("") + super.toString() + VectorText.decode("")
                + this.anchor;
    }
}
