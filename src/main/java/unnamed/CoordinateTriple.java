/*
 * An immutable holder for three double coordinates. toString writes x, y and z in that order,
 * joined by separator text from the decode helpers.
 */
package unnamed;

public final class CoordinateTriple {
    public final double zCoord;
    public final double yCoord;
    public final double xCoord;

    public String toString() {
        return "" + TagStrings.decode("") +
            this.xCoord + 
            EmptyMessages.decode("") + 
            this.yCoord + 
            TagStrings.decode("") + 
            this.zCoord + 
            "";
    }

    public CoordinateTriple(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }
}
