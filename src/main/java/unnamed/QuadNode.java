/*
 * Node of a four-way tree. split attaches four new children that point back to this node and
 * records the start and end points. The generic accessors map left to lowerLeft, up to lowerRight,
 * right to upperLeft and down to upperRight, and both xFunc and yFunc return start.
 */
package unnamed;

public class QuadNode extends SpatialNodeBase
{
	public QuadNode lowerLeft;
	public QuadNode upperLeft;
	public QuadNode upperRight;

	public QuadNode parent;
	public int depth = 0;

	public Point3 start;
	public Point3 end;
	public QuadNode lowerRight;

	public SpatialNodeBase leftChild()
	{
		return lowerLeft;
	}

	public SpatialNodeBase upChild()
	{
		return lowerRight;
	}

	public SpatialNodeBase parent()
	{
		return parent;
	}

	public Limits xFunc()
	{
		return start;
	}

	public Limits yFunc()
	{
		return start;
	}

	public SpatialNodeBase rightChild()
	{
		return upperLeft;
	}

	public SpatialNodeBase downChild()
	{
		return upperRight;
	}

	public QuadNode(int x, int y, int z, int size, int level, Limits[] starts, Limits[] ends) {
		super(x, y, z, size, level, starts, ends);
	}

	public QuadNode(){

	}
	public SpatialNodeBase split(Limits startLimit, Limits endLimit)
	{
		// A node can be split only once; a second call throws IllegalArgumentException.
		if (isSplit)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			isSplit = true;
			// Both limits must be Point3 instances for these casts to succeed.
			start = (Point3)startLimit;
			end = (Point3)endLimit;
			lowerLeft = new QuadNode();
			upperLeft = new QuadNode();
			upperRight = new QuadNode();
			lowerRight = new QuadNode();
			lowerLeft.parent = this;
			upperRight.parent = this;
			upperLeft.parent = this;;
			lowerRight.parent = this;
			// initChildren runs only after all four children exist and point to this node.
			initChildren();
			// The returned node is the same child that leftChild returns.
			return lowerLeft;
		}
	}
}
