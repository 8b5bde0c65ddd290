package unnamed;

/**
 * Keeps the dimensions, offsets, subsampling factors and per-component flags
 * of an image, and caches values derived from them.
 */
public class TileComponentInfo implements Cloneable{

    /** The number of components */
    public int numComponents;

    /** The image width */
    public int imgWidth;

    /** The image height */
    public int imgHeight;

    /** The vertical tiling offset */
    public int tileOffsetY;

    /** The width of the tiles */
    public int tileWidth;

    /** The height of the tiles */
    public int tileHeight;

    /** The horizontal subsampling factor. */
    public int[] subsamplingX;

    /** The vertical subsampling factor. */
    public int[] subsamplingY;

    public int offsetX;
    public int offsetY;
    public int tileX;
    public int tileY;
    public int numLayers;

    public int[] compFlags;

    /** The image source. */
    private final ImageSequence2 source;

    private int[] numTilesXPerComp;
    private int[] numTilesYPerComp;
    private int maxTilesCache;
    private int maxLevelCache;
    private int numTilesCache;
    private boolean[] signedFlags;
    private int[] bitDepthCache;


    public TileComponentInfo(ImageSequence2 _src) {
        source = _src;
        // So first call of getXXX() does cache refresh
        numTilesXPerComp = null;
        maxLevelCache = -1;
        numTilesYPerComp = null;
        maxTilesCache = -1;
        numTilesCache = -1;
        signedFlags = null;
        bitDepthCache = null;
    }

    /**
     * Returns a string object containing the information stored by this
     * object, except for the source. The string ends with a newline character.
     *
     * @return The string object containing the information contained in
     * the instance's fields
     * */
    public String toString() {
        String str;
        str = new StringBuffer().append(jj2000.j2k.util.coN.j(""))
                .append(tileX).append(ArrayIterator2.decodeString("")).toString();
        str = new StringBuffer().append(str).append(jj2000.j2k.util.coN.j(""))
                .append(numLayers).append("\n").toString();
        str = new StringBuffer().append(str).append(ArrayIterator2.decodeString("")).append(imgWidth - offsetX).append(jj2000.j2k.util.coN.j(""))
                .append(imgHeight - offsetY).append(ArrayIterator2.decodeString("")).append(offsetX).append("").append(offsetY).append(jj2000.j2k.util.coN.j(""))
                .toString();
        str = new StringBuffer().append(str).append(ArrayIterator2.decodeString("")).append(tileWidth).append(jj2000.j2k.util.coN.j(""))
                .append(tileHeight).append(ArrayIterator2.decodeString("")).append(tileY).append("").append(tileOffsetY).append(jj2000.j2k.util.coN.j(""))
                .toString();
        str = new StringBuffer().append(str).append(ArrayIterator2.decodeString("")).append(numComponents).append("\n").toString();
        str = new StringBuffer().append(str).append(jj2000.j2k.util.coN.j("")).toString();
        for(int c=0;c<numComponents;c++) {
            str = new StringBuffer().append(str).append(getBitDepth(c)).append(ArrayIterator2.decodeString("")).toString();
        }
        str = new StringBuffer().append(str).append("\n").toString();
        str = new StringBuffer().append(str).append(jj2000.j2k.util.coN.j("")).toString();
        for(int c=0;c<numComponents;c++) {
            str = new StringBuffer().append(str).append(isSigned(c)).append(ArrayIterator2.decodeString("")).toString();
        }
        str = new StringBuffer().append(str).append("\n").toString();
        str = new StringBuffer().append(str).append(jj2000.j2k.util.coN.j("")).toString();
        for(int c=0;c<numComponents;c++) {
            str = new StringBuffer().append(str).append(subsamplingX[c]).append("").append(subsamplingY[c]).append(ArrayIterator2.decodeString("")).toString();
        }
        return new StringBuffer().append(str).append("\n").toString();
    }

    /** Returns the horizontal extent of the specified component, taking its
     * subsampling factor and the horizontal offset into account.
     * @param c the component index
     * @return The horizontal extent of the specified component */
    public int getNumTilesX(int c) {
        if(numTilesXPerComp==null) {
            numTilesXPerComp = new int[numComponents];
            for(int i=0;i<numComponents;i++) {
                numTilesXPerComp[i] = (int)(Math.ceil((double) imgWidth/
                        (double) subsamplingX[i]) -
                        Math.ceil((double) offsetX/
                                (double) subsamplingX[i]));
            }
        }
        return numTilesXPerComp[c];
    }

    /** Returns the vertical extent of the specified component, taking its
     * subsampling factor and the vertical offset into account.
     * @param c the component index
     * @return The vertical extent of the specified component */
    public int getNumTilesY(int c) {
        if(numTilesYPerComp==null) {
            numTilesYPerComp = new int[numComponents];
            for(int i=0;i<numComponents;i++) {
                numTilesYPerComp[i] = (int)(Math.ceil((double) imgHeight/
                        (double) subsamplingY[i]) -
                        Math.ceil((double) offsetY/
                                (double) subsamplingY[i]));
            }
        }
        return numTilesYPerComp[c];
    }

    /** Returns true if the specified component is signed, false if unsigned.
     * @param c the component we are testing the sign for
     * @return True if the specified component is signed, false if unsigned. */
    public boolean isSigned(int c) {
        if(signedFlags == null) {
            signedFlags = new boolean[numComponents];
            for(int i=0;i<numComponents;i++) {
                signedFlags[i] = (compFlags[i]>>>7)==1;
            }
        }
        return signedFlags[c];
    }

    /** Returns the largest horizontal extent over all components.
     * @return The largest value of getNumTilesX.
     * */
    public int getMaxLevel() {
        if(numTilesXPerComp==null) {
            numTilesXPerComp = new int[numComponents];
            for(int i=0;i<numComponents;i++) {
                numTilesXPerComp[i] = (int)(Math.ceil((double) imgWidth/
                        (double) subsamplingX[i]) -
                        Math.ceil((double) offsetX/
                                (double) subsamplingX[i]));
            }
        }
        if(maxLevelCache==-1) {
            for(int i=0;i<numComponents;i++) {
                if(numTilesXPerComp[i]>maxLevelCache) {
                    maxLevelCache = numTilesXPerComp[i];
                }
            }
        }
        return maxLevelCache;
    }

    /** Returns the largest vertical extent over all components.
     * @return The largest value of getNumTilesY.
     * */
    public int getMaxNumTiles() {
        if(numTilesYPerComp==null) {
            numTilesYPerComp = new int[numComponents];
            for(int i=0;i<numComponents;i++) {
                numTilesYPerComp[i] = (int)(Math.ceil((double) imgHeight/
                        (double) subsamplingY[i]) -
                        Math.ceil((double) offsetY/
                                (double) subsamplingY[i]));
            }
        }
        if(maxTilesCache==-1) {
            for(int i=0;i<numComponents;i++) {
                if(numTilesYPerComp[i]>maxTilesCache) {
                    maxTilesCache = numTilesYPerComp[i];
                }
            }
        }
        return maxTilesCache;
    }

    /**
     * Returns the total number of tiles and caches this result.
     * @return the number of tiles
     * */
    public int getNumTiles() {

        if (numTilesCache == -1) {
            numTilesCache = ((imgWidth - tileY + tileWidth - 1) / tileWidth) *
                    ((imgHeight - tileOffsetY + tileHeight - 1) / tileHeight);
        }
        return numTilesCache;
    }

    /** Returns the bit-depth of the specified component.
     * @param c the component we are finding the bit-depth for
     * @return The bit-depth of the specified component. */
    public int getBitDepth(int c) {
        if(bitDepthCache == null) {
            bitDepthCache = new int[numComponents];
            for(int i=0;i<numComponents;i++) {
                bitDepthCache[i] = (compFlags[i]&0x7F)+1;
            }
        }
        return bitDepthCache[c];
    }

    public TileComponentInfo copy() {
        Object o = null;
        try {
            o = clone();
        } catch (CloneNotSupportedException ee) {
            // This shouldn't happen. Crash if it does.
            throw new Error(ArrayIterator2.decodeString(""));
        }
        return (TileComponentInfo) o;
    }
}
