/*
 * Holds min and max x and y as public doubles, each starting at zero.
 */
package unnamed;

public class BoundingBox
{
	public double minX = 0.0;
	public double minY = 0.0;
	public double maxX = 0.0;
	public double maxY = 0.0;

	public BoundingBox(BoundingBoxAccess access)
	{
		this();
	}

	private BoundingBox()
	{
	}
}
