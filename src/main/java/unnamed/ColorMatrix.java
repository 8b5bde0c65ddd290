package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

/**
 * A 3 by 3 matrix of colour conversion, its coefficients row by row. {@link ColorMatrixFilter} turns a camera's
 * matrix (from XYZ to the camera's colours) into the matrix from the camera's colours to linear sRGB: it
 * multiplies it by {@link #BASE}, {@link #normalize() normalizes} the rows and {@link #reduce() inverts} it.
 */
public class ColorMatrix {

    /** From linear sRGB to XYZ, under D65. */
    public static final ColorMatrix BASE = new ColorMatrix(new double[] {
            0.412453, 0.357580, 0.180423,
            0.212671, 0.715160, 0.072169,
            0.019334, 0.119193, 0.950227 });

    private static final int SIZE = 3;

    private final double[] m;

    public ColorMatrix(@Nonnull double[] coefficients) {
        m = coefficients.clone();
    }

    public double get(int row, int column) {
        return m[row * SIZE + column];
    }

    /** This matrix times the other one. */
    @Nonnull
    public ColorMatrix multiply(@Nonnull ColorMatrix other) {
        double[] r = new double[SIZE * SIZE];
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                double sum = 0;
                for (int k = 0; k < SIZE; k++) {
                    sum += get(i, k) * other.get(k, j);
                }
                r[i * SIZE + j] = sum;
            }
        }
        return new ColorMatrix(r);
    }

    /** Scales each row so that its coefficients add up to 1: white stays white. */
    public void normalize() {
        for (int i = 0; i < SIZE; i++) {
            double sum = 0;
            for (int j = 0; j < SIZE; j++) {
                sum += m[i * SIZE + j];
            }
            if (sum != 0) {
                for (int j = 0; j < SIZE; j++) {
                    m[i * SIZE + j] /= sum;
                }
            }
        }
    }

    /** The inverse of this matrix. */
    @Nonnull
    public ColorMatrix reduce() {
        double a = m[0], b = m[1], c = m[2];
        double d = m[3], e = m[4], f = m[5];
        double g = m[6], h = m[7], k = m[8];
        double det = a * (e * k - f * h) - b * (d * k - f * g) + c * (d * h - e * g);
        if (det == 0) {
            throw new ArithmeticException();
        }
        return new ColorMatrix(new double[] {
                (e * k - f * h) / det, (c * h - b * k) / det, (b * f - c * e) / det,
                (f * g - d * k) / det, (a * k - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det });
    }

    /** Converts the three unsigned 16-bit samples that start at {@code offset}, in place. */
    public void applyTo(@Nonnull short[] data, int offset) {
        double r = data[offset] & 0xFFFF;
        double g = data[offset + 1] & 0xFFFF;
        double b = data[offset + 2] & 0xFFFF;
        for (int i = 0; i < SIZE; i++) {
            double v = m[i * SIZE] * r + m[i * SIZE + 1] * g + m[i * SIZE + 2] * b;
            data[offset + i] = (short) Math.max(0, Math.min(0xFFFF, (int) Math.round(v)));
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return Arrays.toString(m);
    }
}
