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

	public SpatialNodeBase getLowerLeft()
	{
		return lowerLeft;
	}

	public SpatialNodeBase getLowerRight()
	{
		return lowerRight;
	}

	public SpatialNodeBase getParent()
	{
		return parent;
	}

	public Limits getStart()
	{
		return start;
	}

	public Limits getStartPoint()
	{
		return start;
	}

	public SpatialNodeBase getUpperLeft()
	{
		return upperLeft;
	}

	public SpatialNodeBase getUpperRight()
	{
		return upperRight;
	}

	public QuadNode(int x, int y, int z, int size, int level, Limits[] starts, Limits[] ends) {
		super(x, y, z, size, level, starts, ends);
	}

	public QuadNode(){

	}
	public SpatialNodeBase subdivide(Limits startLimit, Limits endLimit)
	{
		if (divided)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			divided = true;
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
			onDivide();
			return lowerLeft;
		}
	}
}
