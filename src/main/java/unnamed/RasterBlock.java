/*
 * Holds float and int sample grids, public and unassigned here; getValue always returns 0.
 */
package unnamed;

public class RasterBlock extends IntProvider {
    public float[][] floatData;
    public int[][] intData;

    public int getValue(){
        return 0;
    }
}
