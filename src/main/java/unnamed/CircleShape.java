/*
 * Collision test for a vertical cylinder centred on the owner.
 */
package unnamed;

public class CircleShape extends Emitter
{
	public CircleShape(FieldElement3 owner, float collisionThreshold, float burstThreshold)
	{
		super(owner, collisionThreshold, burstThreshold);
	}

	@Override
	public boolean contains(FieldElement3 player)
	{
		// With radius 2, the player's height must lie within 1 of the owner's height. Only then is
		// the horizontal squared distance compared with radiusSquared.
		if (MathUtil.abs(player.getY() - ((Vector33)super.owner).y) < super.radius * 0.5)
		{
			float dx = player.getX() - ((Vector33)super.owner).x;
			float dz = player.getZ() - ((Vector33)super.owner).z;
			return Math.abs(dx * dx + dz * dz) < super.radiusSquared;
		}
		else
			return false;
	}

	@Override
	public MeshShape getShape()
	{
		return MeshShape.Y;
	}
}
