/*
 * Immutable three-dimensional point of doubles; toString joins the three coordinates in x, y, z
 * order with decoded separator texts.
 */
package unnamed;

public final class Point3D
{
    public final double x;
    public final double y;
    public final double z;

    public Point3D(double x, double y, double z) 
    {
	this.x = x;
	this.y = y;
	this.z = z;
    }

    public final String toString()
    {
	return
	    (
	     StringXorDecoder.xorDecode("")
	     + x
	     + de.schlichtherle.license.CON.j((Object) "")+ y
	     + StringXorDecoder.xorDecode("")+ z
	     + ""
	     );
    }
}
