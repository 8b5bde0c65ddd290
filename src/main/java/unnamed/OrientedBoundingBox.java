package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class OrientedBoundingBox extends Vector33 implements Boundable {
	@XmlElement(required = true)
	public Vector33 halfExtents;

	@XmlTransient
	public Vector33 min;

	@XmlTransient
	public Vector33 max;


	public OrientedBoundingBox(final FieldElement3 center, final float scalar) {
		super(center);

		setExtents(new Vector33(scalar, scalar, scalar));
	}

	public OrientedBoundingBox(final float scalar) {
		this(new Vector33(), scalar);
	}


	public OrientedBoundingBox() {
		setExtents(new Vector33());
	}


	public OrientedBoundingBox(final FieldElement3 vector_a, final FieldElement3 vector_b) {
		super(vector_a);

		setExtents(vector_b);
	}


	public OrientedBoundingBox(final OrientedBoundingBox box) {
		this(box, box.getExtents());
	}


	/**
	 * Creates a bounding box spanning the two passed corners.
	 */
	public static final OrientedBoundingBox fromMinMax(final Vector33 a, final Vector33 b) {
		final Vector33 lower = Vector33.componentMin(a, b);
		final Vector33 upper = Vector33.componentMax((FieldElement3) a, (FieldElement3) b);
		return new OrientedBoundingBox(lower.interpolate(upper, 0.5f), upper.subtract(lower).scale(0.5f));
	}


	private boolean separatedOnAxis(final float axisX, final float axisY, final float d0X, final float d0Y, final float p1X, final float p1Y, final float p2X, final float p2Y, final float r0X, final float r0Y) {

		float sd0X;
		float sd0Y;
		float min0;
		float max0;
		float min1;
		float max1;
		float radius;

		sd0X = d0X * r0X;
		sd0Y = d0Y * r0Y;

		min0 = axisX * p1X + axisY * p1Y;
		max0 = axisX * p2X + axisY * p2Y;

		if (min0 < max0) {
			min1 = min0;
			max1 = max0;
		} else {
			min1 = max0;
			max1 = min0;
		}

		radius = sd0X + sd0Y;

		return min1 > radius || max1 < -radius;
	}


	/**
	 * Returns `true` if the passed triangle overlaps this bounding box.
	 * 
	 * @param tri Triangle to test.
	 * @return {@code true} if the bounding box collided with the passed triangle.
	 */

	public boolean overlapsTriangle(final Triangle tri) {

		Vector33 p0;
		Vector33 p1;
		Vector33 p2;
		Vector33 d0;
		Vector33 d1;
		Vector33 d2;
		Vector33 d0_perp;
		Vector33 d1_perp;
		Vector33 d2_perp;
		Vector33 n0;

		p0 = tri.vertexA.subtract((Vector33) this);
		p1 = tri.vertexB.subtract((Vector33) this);
		p2 = tri.vertexC.subtract((Vector33) this);
		d0 = p1.subtract(p0);
		d1 = p2.subtract(p1);
		d2 = p0.subtract(p2);
		d0_perp = d0.abs();

		if (separatedOnAxis(d0.z, -d0.y, d0_perp.z, d0_perp.y, p0.y, p0.z, p2.y, p2.z, halfExtents.y, halfExtents.z))
			return false;

		if (separatedOnAxis(-d0.z, d0.x, d0_perp.z, d0_perp.x, p0.x, p0.z, p2.x, p2.z, halfExtents.x, halfExtents.z))
			return false;

		if (separatedOnAxis(d0.y, -d0.x, d0_perp.y, d0_perp.x, p1.x, p1.y, p2.x, p2.y, halfExtents.x, halfExtents.y))
			return false;

		d1_perp = d1.abs();

		if (separatedOnAxis(d1.z, -d1.y, d1_perp.z, d1_perp.y, p0.y, p0.z, p2.y, p2.z, halfExtents.y, halfExtents.z))
			return false;

		if (separatedOnAxis(-d1.z, d1.x, d1_perp.z, d1_perp.x, p0.x, p0.z, p2.x, p2.z, halfExtents.x, halfExtents.z))
			return false;

		if (separatedOnAxis(d1.y, -d1.x, d1_perp.y, d1_perp.x, p0.x, p0.y, p1.x, p1.y, halfExtents.x, halfExtents.y))
			return false;

		d2_perp = d2.abs();

		if (separatedOnAxis(d2.z, -d2.y, d2_perp.z, d2_perp.y, p0.y, p0.z, p1.y, p1.z, halfExtents.y, halfExtents.z))
			return false;

		if (separatedOnAxis(-d2.z, d2.x, d2_perp.z, d2_perp.x, p0.x, p0.z, p1.x, p1.z, halfExtents.x, halfExtents.z))
			return false;

		if (separatedOnAxis(d2.y, -d2.x, d2_perp.y, d2_perp.x, p1.x, p1.y, p2.x, p2.y, halfExtents.x, halfExtents.y))
			return false;

		if (MathUtil.min(p0.x, p1.x, p2.x) > halfExtents.x || MathUtil.max(p0.x, p1.x, p2.x) < -halfExtents.x)
			return false;

		if (MathUtil.min(p0.y, p1.y, p2.y) > halfExtents.y || MathUtil.max(p0.y, p1.y, p2.y) < -halfExtents.y)
			return false;

		if (MathUtil.min(p0.z, p1.z, p2.z) > halfExtents.z || MathUtil.max(p0.z, p1.z, p2.z) < -halfExtents.z)
			return false;

		n0 = d0.cross(d1);

		if (!isOutsidePlane(n0, -n0.dot(p0), halfExtents))
			return false;

		return true;
	}


	/**
	 * Returns `true` if the passed box intersects ('collides with') this one.
	 * 
	 * @param b Bounding box to test.
	 * @return True if intersects/collides.
	 */

	public boolean overlaps(final OrientedBoundingBox b) {
		final Vector33 d = b.subtract((Vector33) this);
		return MathUtil.abs(d.x) <= halfExtents.x + b.halfExtents.x && MathUtil.abs(d.y) <= halfExtents.y + b.halfExtents.y && MathUtil.abs(d.z) <= halfExtents.z + b.halfExtents.z;
	}


	/**
	 * Returns `true` if the passed sphere intersects ('collides with') this
	 * bounding box.
	 * 
	 * @param s Sphere to test.
	 * @return True if intersects/collides.
	 */

	public boolean intersects(final Sphere s) {
		return intersectsSphere(s, s.a);
	}


	/**
	 * Returns `true` if the passed point with radius intersects ('collides with')
	 * this bounding box.
	 * 
	 * @param sc Sphere coordinate to test
	 * @param r Sphere outside radius.
	 * @return True if intersects/collides.
	 */

	public boolean intersectsSphere(final Vector33 sc, final float r) {
		float dist = 0;
		if (sc.x < min.x) {
			final float s = sc.x - min.x;
			dist += s * s;
		} else if (sc.x > max.x) {
			final float s = sc.x - max.x;
			dist += s * s;
		}
		if (sc.y < min.y) {
			final float s = sc.y - min.y;
			dist += s * s;
		} else if (sc.y > max.y) {
			final float s = sc.y - max.y;
			dist += s * s;
		}
		if (sc.z < min.z) {
			final float s = sc.z - min.z;
			dist += s * s;
		} else if (sc.z > max.z) {
			final float s = sc.z - max.z;
			dist += s * s;
		}
		return dist <= r * r;
	}


	private boolean isOutsidePlane(final Vector33 n0, final float d, final Vector33 c1) {
		final Vector33 n = new Vector33();
		final Vector33 p = new Vector33();

		if (n0.x > 0) {
			n.x = -c1.x;
			p.x = c1.x;
		} else {
			n.x = c1.x;
			p.x = -c1.x;
		}
		if (n0.y > 0) {
			n.y = -c1.y;
			p.y = c1.y;
		} else {
			n.y = c1.y;
			p.y = -c1.y;
		}
		if (n0.z > 0) {
			n.z = -c1.z;
			p.z = c1.z;
		} else {
			n.z = c1.z;
			p.z = -c1.z;
		}
		if (n0.dot(n) + d > 0) return false;
		if (n0.dot(p) + d >= 0) return true;
		return false;
	}


	/**
	 * A bounding-box to ray intersection test.
	 * 
	 * @param r Ray to test.
	 * @param tMin Minimum distance to trace along the ray
	 * @param tMax Maximum distance to trace along the ray.
	 * @return The ray coordinate when a hit happened or `null`.
	 */

	public Vector33 raycast(final TransformNode r, final float tMin, final float tMax) {
		float tmin;
		float tmax;
		float tymin;
		float tymax;
		float tzmin;
		float tzmax;
		final Vector33 o = r.getDirection();
		final Vector33 d = o.reciprocal();
		final boolean x = d.x < 0;
		final boolean y = d.y < 0;
		final boolean z = d.z < 0;
		tmin = ((x ? max : min).x - r.x) * d.x;
		tmax = ((x ? min : max).x - r.x) * d.x;
		tymin = ((y ? max : min).y - r.y) * d.y;
		tymax = ((y ? min : max).y - r.y) * d.y;
		if ((tmin > tymax) || (tymin > tmax)) return null;
		if (tymin > tmin) tmin = tymin;
		if (tymax < tmax) tmax = tymax;
		tzmin = ((z ? max : min).z - r.z) * d.z;
		tzmax = ((z ? min : max).z - r.z) * d.z;
		if ((tmin > tzmax) || (tzmin > tmax)) return null;
		if (tzmin > tmin) tmin = tzmin;
		if (tzmax < tmax) tmax = tzmax;
		if (tmin < tMax && tmax > tMin) return r.pointAt(tmin);
		return null;
	}


	/**
	 * Returns a copy of this bounding box.
	 * 
	 * @return The new cloned bounding box.
	 */

	public OrientedBoundingBox copy() {
		return new OrientedBoundingBox(this);
	}


	@Override
	public Vector33 set(final float x, final float y, final float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		updateBounds();
		return this;
	}


	@Override
	public OrientedBoundingBox set(final FieldElement3 coord) {
		this.x = coord.getX();
		this.y = coord.getY();
		this.z = coord.getZ();
		updateBounds();
		return this;
	}


	/**
	 * Returns the extents (half-lengths).
	 * @return Extents in all three axes.
	 */
	public final Vector33 getExtents() {
		return halfExtents.toVector();
	}


	/**
	 * Sets the extents (half-lengths).
	 * @param value New extents on all three axes.
	 */
	public OrientedBoundingBox setExtents(final FieldElement3 value) {
		halfExtents = value.toVector();
		return updateBounds();
	}


	/**
	 * Returns a copy of the min coordinate.
	 * @return Min coordinate.
	 */
	public final Vector33 getMin() {
		return min.toVector();
	}


	/**
	 * Returns a copy of the max coordinate.
	 * @return Max coordinate.
	 */
	public final Vector33 getMax() {
		return max.toVector();
	}

	/**
	 * Delegates the test to the passed coordinate.
	 */
	public boolean collidesWith(FieldElement3 coord) {
		return coord.isInside(this);
	}

	/**
	 * Recomputes min and max from the center and the extents.
	 */
	public final OrientedBoundingBox updateBounds() {
		if (halfExtents != null) {
			min = subtract(halfExtents);
			max = add(halfExtents);
		}
		return this;
	}

	public MeshBuilder tessellate() {
		return tessellate((MeshBuilder) null);
	}


	public MeshBuilder tessellate(MeshBuilder target) {
		if (target == null) target = new IndexedMesh(TextCodec.decode(""), 8, 12);

		final Vector33 a = new Vector33(min.x, max.y, max.z);
		final Vector33 b = new Vector33(max.x, max.y, max.z);
		final Vector33 c = new Vector33(max.x, min.y, max.z);
		final Vector33 d = new Vector33(min.x, min.y, max.z);
		final Vector33 e = new Vector33(min.x, max.y, min.z);
		final Vector33 f = new Vector33(max.x, max.y, min.z);
		final Vector33 g = new Vector33(max.x, min.y, min.z);
		final Vector33 h = new Vector33(min.x, min.y, min.z);

		target.addTriangle(a, b, d, null, null, null, null);
		target.addTriangle(b, c, d, null, null, null, null);

		target.addTriangle(f, e, g, null, null, null, null);
		target.addTriangle(e, h, g, null, null, null, null);

		target.addTriangle(e, f, a, null, null, null, null);
		target.addTriangle(f, b, a, null, null, null, null);

		target.addTriangle(g, h, d, null, null, null, null);
		target.addTriangle(g, d, c, null, null, null, null);

		target.addTriangle(e, a, h, null, null, null, null);
		target.addTriangle(a, d, h, null, null, null, null);

		target.addTriangle(b, f, g, null, null, null, null);
		target.addTriangle(b, g, c, null, null, null, null);

		return target;
	}


	/**
	 * Picks the axis along which `c1` lies nearest to this box's surface and
	 * returns that unit axis scaled by the matching component of `c1`'s sign.
	 * 
	 * @param c1 Outside coordinate.
	 * @return Axis of the nearest face.
	 */

	public Vector33 closestPoint(FieldElement3 c1) {
		c1 = c1.relativeTo((FieldElement3) this);
		final Vector33 dVector = halfExtents.subtract(c1.abs());
		final Vector33 nVector = c1.signum();
		Vector33 result = Vector33.UNIT_X.scaled(nVector.x);
		float theParm = dVector.x;

		if (dVector.y < theParm) {
			theParm = dVector.y;
			result = Vector33.UNIT_Y.scaled(nVector.y);
		}
		if (dVector.z < theParm) {
			result = Vector33.UNIT_Z.scaled(nVector.z);
		}
		return result;
	}


	/**
	 * Increases bounding box extents to include the passed point.
	 * @param point Point to be included in the bounding box.
	 */

	public OrientedBoundingBox expand(final FieldElement3 point) {
		min.minLocal(point);
		max.maxLocal(point);
		copyFrom(min.interpolate(max, 0.5f));
		halfExtents.copyFrom(max.subtract(min).scale(0.5f));
		return this;
	}


	/**
	 * Takes over the extents and center of the passed bounding box.
	 * @param box Bounding box to copy from.
	 */

	public OrientedBoundingBox merge(final OrientedBoundingBox box) {
		halfExtents.copyFrom(box.halfExtents);
		return set((FieldElement3) box);
	}


	@Override
	public Vector33 toVector() {
		return copy();
	}


	@Override
	public String toString() {
		final StringBuffer s = new StringBuffer();
		s.append(de.schlichtherle.license.CON.j((Object) "")).append(super.toString()).append(TextCodec.decode("")).append(halfExtents);
		return s.toString();
	}
}
