/*
 * Layered value noise: a 4096-entry table of random floats is sampled at lattice points around the
 * input, blended with cosine weights and summed over octaves whose amplitude is multiplied by
 * persistence each time. The table and cosine lookup are built lazily by the first noise3d call
 * and dropped by setSeed, so reseeding makes the next call rebuild them from the new seed. noise1d
 * and noise2d fix the missing coordinates at 0.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise {
    public static final int yStride = 256;
    public static final int xStride = 16;
    private static final float minAmplitude = 0.001F;
    public float[] noiseTable;
    public static final int tableMask = 4095;
    public int halfPeriod;
    public static final int defaultPeriod = 8;
    public float[] cosTable;
    public static final int defaultOctaves = 4;
    public float persistence;
    public int octaves;
    public Random random;
    public int period;

    public PerlinNoise() {
        octaves = defaultOctaves;
        persistence = 0.5F;
        // Seeds from System.nanoTime; call setSeed for repeatable output.
        setSeed(System.nanoTime());
    }

    public void setSeed(long seed) {
        if (random == null) {
            random = new Random();
        }
        random.setSeed(seed);
        // Clearing the table forces noise3d to refill it from the reseeded generator.
        noiseTable = null;
    }

    public void setParameters(int numOctaves, float persistence) {
        // Non-positive values leave the current setting unchanged.
        if (numOctaves > 0) {
            octaves = numOctaves;
        }
        if (persistence > 0) {
            this.persistence = persistence;
        }
    }

    public void setOctaves(int numOctaves) {
        if (numOctaves > 0) {
            octaves = numOctaves;
        }
    }

    /**
     * Walks from the last character backwards, XOR-ing characters alternately with two fixed keys;
     * the result keeps the input's length, and a non-String argument fails the cast.
     */
    public static String xorDecode(Object o) {
        int spareKey = (3 ^ 5) << 3 ^ 1;
        String v = (String) o;
        int length = v.length();
        char[] array = new char[length];
        int oddKey = 2 << 3 ^ (3 ^ 5);
        int evenKey = (3 ^ 5) << 3 ^ (2 ^ 5);
        // Walks backwards, alternating between the two keys
        int i = length - 1;
        while (i >= 0) {
            array[i] = (char) (v.charAt(i) ^ evenKey);
            i--;
            if (i < 0) {
                break;
            }
            array[i] = (char) (v.charAt(i) ^ oddKey);
            i--;
        }
        return new String(array);
    }

    /** The number of entries of the cosine table: one full turn, half a degree apart. */
    private static final int COS_TABLE_LENGTH = 720;

    /** @return the cosines of one full turn, in {@code length} steps */
    private static float[] cosineTable(int length) {
        float[] table = new float[length];
        for (int i = 0; i < length; i++) {
            table[i] = (float) Math.cos(2 * Math.PI * i / length);
        }
        return table;
    }

    public float noise1d(float x) {
        return noise3d(x, 0.0F, 0.0F);
    }

    public float noise3d(float x, float y, float z) {
        if (noiseTable == null) {
            if (random == null) {
                random = new Random();
            }
            noiseTable = new float[4096];
            for (int i = 0; i < 4096; ++i) {
                noiseTable[i] = random.nextFloat();
            }
            cosTable = cosineTable(COS_TABLE_LENGTH);
            // period is 720 and halfPeriod becomes 360 after the shift, so cosineWeight only reads
            // the first half of the turn.
            period = (halfPeriod = COS_TABLE_LENGTH);
            halfPeriod >>= 1;
        }
        // Negative coordinates are mirrored, so noise3d(-x, y, z) equals noise3d(x, y, z).
        if (x < 0.0F) {
            x = -x;
        }
        if (y < 0.0F) {
            y = -y;
        }
        if (z < 0.0F) {
            z = -z;
        }
        int xi = (int) x;
        int yi = (int) y;
        int zi = (int) z;
        float xr = x - xi;
        float yr = y - yi;
        float zr = z - zi;
        float value = 0.0F;
        float amplitude = 0.5F;
        for (int i = 0; i < octaves; ++i) {
            // A step of 1 in x, 16 in y and 256 in z; masking with 0xfff wraps each index into the
            // table.
            int index = xi + (yi << 4) + (zi << 8);
            float r1 = cosineWeight(xr);
            float r2 = cosineWeight(yr);
            float n000 = noiseTable[index & 0xfff];
            float n001 = noiseTable[(index + 1) & 0xfff];
            float r3 = n000 + r1 * (n001 - n000);
            float n010 = noiseTable[(index + 16) & 0xfff];
            float n2 = noiseTable[(index + 16 + 1) & 0xfff];
            r3 += r2 * (n010 + r1 * (n2 - n010) - r3);
            index += 256;
            float n100 = noiseTable[index & 0xfff];
            float n101 = noiseTable[(index + 1) & 0xfff];
            float rz1 = n100 + r1 * (n101 - n100);
            float n102 = noiseTable[(index + 16) & 0xfff];
            float n103 = noiseTable[(index + 16 + 1) & 0xfff];
            rz1 += r2 * (n102 + r1 * (n103 - n102) - rz1);
            // Blends the two z layers; with the default 4 octaves and persistence 0.5 the
            // amplitudes are 0.5, 0.25, 0.125 and 0.0625, so the result stays below 0.9375.
            value += (r3 + cosineWeight(zr) * (rz1 - r3)) * amplitude;
            amplitude *= persistence;
            // With persistence 0.5 the amplitude drops below 0.001 after the ninth octave, so at
            // most nine octaves contribute.
            if (amplitude < 0.001F) {
                break;
            }
            // Doubling the integer part and carrying the doubled fraction keeps xi + xr at twice
            // the old value: 2.75 becomes 5 + 0.5.
            xi <<= 1;
            xr *= 2.0F;
            yi <<= 1;
            yr *= 2.0F;
            zi <<= 1;
            zr *= 2.0F;
            if (xr >= 1.0F) {
                ++xi;
                --xr;
            }
            if (yr >= 1.0F) {
                ++yi;
                --yr;
            }
            if (zr >= 1.0F) {
                ++zi;
                --zr;
            }
        }
        return value;
    }

    private float cosineWeight(float x) {
        // Maps a fraction in [0, 1) to a table index from 0 to 359, giving weights from 0 up to
        // nearly 1; at 0.5 the index is 180 and the weight 0.5.
        final int index = (int) (x * halfPeriod) % period;
        return 0.5F * (1.0F - cosTable[index]);
    }

    public float noise2d(float x,float y) {
        return noise3d(x,y,0.0F);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
