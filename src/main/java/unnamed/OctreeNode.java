/*
 * Point octree: each node is an axis-aligned cube with a stored corner, called center, and a half
 * size. Insert descends by octant, creating children on demand, until a node's half size is at
 * most splitThreshold. That node keeps the point in its items list. Queries prune by box overlap
 * or sphere intersection and merge the lists from the children. Removal finds the holding leaf and
 * can prune empty leaves up through the parents when pruneEmpty is set on the node that remove is
 * called on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import solvazo.photo.ReferencePoints;

/**
 * Octree node for 3D point storage & queries
 */
public class OctreeNode extends OrientedBoundingBox implements Boundable {

	public OctreeNode parent;

	/**
	 * Off by default; it is read only on the node whose remove is called.
	 */
	private boolean pruneEmpty;

	public float size, halfSize;
	public Vector33 center;
	public OctreeNode[] children;
	public byte childCount;
	public ArrayList<Vector33> items;
	public float splitThreshold = 4;
	private int depth = 0;

	{
		this.pruneEmpty = false;
	}

	private OctreeNode(final OctreeNode parent, final Vector33 center, final float size) {
		// The box passed to the superclass starts at center plus the half size on each axis, with
		// an extent of the half size.
		super(center.plusComponents(size, size, size), new Vector33(size, size, size));
		this.parent = parent;
		this.halfSize = size;
		this.size = size * 2;
		this.center = center;
		this.childCount = 0;
		if (parent != null) {
			this.depth = parent.depth + 1;
			// A child copies its parent's threshold when it is created, so a later scaleThreshold
			// call does not reach existing children.
			this.splitThreshold = parent.splitThreshold;
		}
	}

	public OctreeNode(final Vector33 center, final float size) {
		// The public size is the full edge length; it is halved here, so size 16 gives halfSize 8
		// and size 16.
		this(null, center, size / 2);
	}

	/**
	 * Adds all points in the collection to the octree. Returns false if any of
	 * the points could not be added.
	 * 
	 * @param points
	 *            the points to add
	 * @return true, if successful
	 */
	public boolean addAll(final Collection<Vector33> points) {
		boolean success = true;
		for (final Vector33 v : points) {
			// The &= keeps the loop going after a failure, so every point is still tried.
			success &= insert(v);
		}
		return success;
	}

	@Override
	public boolean collidesWith(FieldElement3 intersector) {
		return intersector.isInside(this);
	}

	public boolean insert(final Vector33 p) {
		// Points that fall outside this node's box are rejected and not stored.
		if (!collidesWith(p)) {
			return false;
		}
		// The leaf test: with threshold 4, a node of half size 4 stores points directly.
		if (this.halfSize <= this.splitThreshold) {
			if (this.items == null) {
				this.items = new ArrayList<Vector33>();
			}
			this.items.add(p);
			return true;
		}
		final Vector33 relative = p.subtract(this.center);
		if (this.children == null) {
			this.children = new OctreeNode[8];
		}
		// Example: root corner (0,0,0), halfSize 8, point (10,3,12) has x>=8 (bit 1) and z>=8 (bit
		// 4), so octant 5. The child's corner is (8,0,8) with halfSize 4.
		final int octant = getOctant(relative);
		if (this.children[octant] == null) {
			final Vector33 offset = new Vector33((octant & 1) != 0 ? this.halfSize : 0,
					(octant & 2) != 0 ? this.halfSize : 0, (octant & 4) != 0 ? this.halfSize : 0);
			this.children[octant] = new OctreeNode(this, this.center.add(offset), this.halfSize * 0.5f);
			// Counts children created; the queries and findNode test it to tell inner nodes from
			// leaves.
			this.childCount++;
		}
		return this.children[octant].insert(p);
	}

	public boolean remove(final FieldElement3 p) {
		boolean success = false;
		final OctreeNode node = findNode(p);
		// Only a leaf with items is returned by findNode; the removal uses the point's equals.
		if (node != null && node.items.remove(p)) {
			success = true;
			if (this.pruneEmpty && node.items.size() == 0) {
				node.prune();
			}
		}
		return success;
	}

	public void removeAll(final Collection<Vector33> points) {
		for (final Vector33 p : points) {
			remove(p);
		}
	}

	public void scaleThreshold(final float scale) {
		// The new threshold is half the given scale and applies to this node and to children
		// created later.
		this.splitThreshold = 0.5f * scale;
	}

	public FieldElement3 getCenter() {
		return this.center;
	}

	public OctreeNode[] getChildren() {
		final OctreeNode[] children = new OctreeNode[8];
		// Returns a copy, so callers cannot replace this node's child slots.
		System.arraycopy(this.children, 0, children, 0, 8);
		return children;
	}

	public int getChildCount() {
		return this.childCount;
	}

	public List<Vector33> getAllItems() {
		List<Vector33> allPoints = null;
		// A node with items is treated as a leaf and its children are not visited; the result is
		// null rather than empty when nothing is stored.
		if (this.items != null) {
			allPoints = new ArrayList<Vector33>(this.items);
		} else if (this.childCount > 0) {
			for (int i = 0; i < 8; i++) {
				if (this.children[i] != null) {
					final List<Vector33> points = this.children[i].getAllItems();
					if (points != null) {
						if (allPoints == null) {
							allPoints = new ArrayList<Vector33>();
						}
						allPoints.addAll(points);
					}
				}
			}
		}
		return allPoints;
	}

	public int getDepth() {
		return this.depth;
	}

	public float getLength() {
		return this.size;
	}

	public OctreeNode getParent() {
		return this.parent;
	}

	public final int getOctant(final Vector33 p) {
		// The offset is from the stored corner; a component at or above the half size sets that
		// axis bit (x=1, y=2, z=4).
		return (p.x >= this.halfSize ? 1 : 0) + (p.y >= this.halfSize ? 2 : 0) + (p.z >= this.halfSize ? 4 : 0);
	}

	public float getSize() {
		return this.size;
	}

	public float getSplitThreshold() {
		return this.splitThreshold;
	}

	public void setPruneEmpty(final boolean pruneEmpty) {
		this.pruneEmpty = pruneEmpty;
	}

	public void clear() {
		this.children = null;
		this.items = null;
		// Drops the whole subtree; depth, parent and split threshold are kept.
		this.childCount = 0;
	}

	public OctreeNode findNode(final FieldElement3 p) {
		if (p.isInside(this)) {
			if (this.childCount > 0) {
				final int octant = getOctant(p.relativeTo(this.center));
				if (this.children[octant] != null) {
					// Null is returned when that octant was never created.
					return this.children[octant].findNode(p);
				}
			} else if (this.items != null) {
				return this;
			}
		}
		return null;
	}

	public ArrayList<Vector33> query(final OrientedBoundingBox r) {
		ArrayList<Vector33> matches = null;
		if (overlaps(r)) {
			if (this.items != null) {
				for (final Vector33 it : this.items) {
					if (it.isInside(r)) {
						if (matches == null) {
							matches = new ArrayList<Vector33>();
						}
						matches.add(it);
					}
				}
			} else if (this.childCount > 0) {
				for (int i = 0; i < 8; i++) {
					if (this.children[i] != null) {
						final ArrayList<Vector33> points = this.children[i].query(r);
						if (points != null) {
							if (matches == null) {
								matches = new ArrayList<Vector33>();
							}
							matches.addAll(points);
						}
					}
				}
			}
		}
		// Null, not an empty list, when nothing matches.
		return matches;
	}

	public ArrayList<Vector33> querySphere(final Sphere s) {
		ArrayList<Vector33> matches = null;
		if (intersects(s)) {
			if (this.items != null) {
				for (final Vector33 it : this.items) {
					if (s.containsPoint(it)) {
						if (matches == null) {
							matches = new ArrayList<Vector33>();
						}
						matches.add(it);
					}
				}
			} else if (this.childCount > 0) {
				for (int i = 0; i < 8; i++) {
					if (this.children[i] != null) {
						final ArrayList<Vector33> points = this.children[i].querySphere(s);
						if (points != null) {
							if (matches == null) {
								matches = new ArrayList<Vector33>();
							}
							matches.addAll(points);
						}
					}
				}
			}
		}
		// Null, not an empty list, when nothing matches.
		return matches;
	}

	public ArrayList<Vector33> queryRange(final Vector33 c, final float r) {
		return querySphere(new Sphere(c, r));
	}

	@Override
	public String toString() {
		return Validate.j((Object) "") + super.toString() + ReferencePoints.decode("") + this.size;
	}

	private void prune() {
		if (this.items != null && this.items.size() == 0) {
			// Clears an empty item list, then nulls each child whose item list is null. The same
			// is repeated for each ancestor up to the root.
			this.items = null;
		}
		if (this.childCount > 0) {
			for (int i = 0; i < 8; i++) {
				if (this.children[i] != null && this.children[i].items == null) {
					this.children[i] = null;
				}
			}
		}
		if (this.parent != null) {
			this.parent.prune();
		}
	}
}
