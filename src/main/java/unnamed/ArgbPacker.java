/*
 * Packs the low byte of bands 0, 1 and 2 at one pixel into a single opaque ARGB int, for a
 * PixelFiller that reports three bands.
 */
package unnamed;

/**
 * Packs three sample bands into opaque ARGB pixels.
 *
 */
public class ArgbPacker extends PixelFiller {


    public int sample(int data[][][], int x, int y, DebugDump log) {

        // Arrays are indexed band, then row y, then column x, and each sample keeps only its low 8
        // bits.
        int r = data[0][y][x] & 0xFF;
        int g = data[1][y][x] & 0xFF;
        int b = data[2][y][x] & 0xFF;
        
        // Always opaque.
        int a = 255;

        // Example: r 0x12, g 0x34, b 0x56 gives 0xFF123456, which is negative as an int because
        // alpha sets the top bit.
        int result = 
            ((a & 0xFF) << 24) |
            ((r & 0xFF) << 16) |
            ((g & 0xFF) << 8)  |
            ((b & 0xFF) << 0);


        return result;

    }


    
    public int getBandCount() {
        return 3;
    }

}
