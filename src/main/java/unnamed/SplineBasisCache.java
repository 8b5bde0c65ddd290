package unnamed;

/**
 * The four cubic Bernstein basis functions, sampled at evenly spaced points of [0,1].
 */
public class SplineBasisCache {

    public final float[] basis0, basis1, basis2, basis3;

    /** the number of samples */
    public final int size;

    public SplineBasisCache(int size) {
        this.size = size;
        basis0 = new float[size];
        basis1 = new float[size];
        basis2 = new float[size];
        basis3 = new float[size];
        final float dt = size > 1 ? 1.0f / (size - 1) : 0f;
        for (int i = 0; i < size; i++) {
            final float t = i * dt;
            final float t1 = 1 - t;
            basis0[i] = t1 * t1 * t1;
            basis1[i] = 3 * t * t1 * t1;
            basis2[i] = 3 * t * t * t1;
            basis3[i] = t * t * t;
        }
    }
}
