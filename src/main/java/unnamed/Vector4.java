package unnamed;

import java.util.Arrays;

/** a point whose coordinates are homogeneous (up to a multiplicative constant) */
public class Vector4 {
    private double[] components;

    /** @return one sign (-1, 0 or +1) per point of f, taken from the hyperplane normal built from this point and f;
     * the signs are flipped when the leading coefficient is negative and made non-negative when it is zero
     * @param f the points defining the hyperplane, one more than the dimension */
    public int[] sideSigns(final Vector4[] f) {
        final int dim = f.length-1;
        if(dimension() != dim) throw new IllegalArgumentException(ToolTips.unscramble(""));
        Vector4[] det = new Vector4[dim+1];
        {
            final double[] temp = new double[dim+2];
            Arrays.fill(temp, 1);
            det[0] = new Vector4(temp);
            for(int i = 0; i < dim; ++i) {
                temp[0] = components[i];
                for(int j = 0; j < f.length; ++j) temp[j+1] = f[j].components[i];
                det[i+1] = new Vector4(temp);
            }
        }
        Vector4 facetNormal = crossProduct(det);
        double decider = facetNormal.components[0];
        final int[] result = new int[dim+1];
        for(int i = 0; i < result.length; ++i) {
            double value = facetNormal.components[i+1];
            if(Math.abs(value) <= 1e-6 * Math.abs(decider)) result[i] = 0;
            else if(value < 0) result[i] = -1;
            else result[i] = +1;
        }
        if(decider < 0) {
            for(int i = 0; i < result.length; ++i) result[i] = -result[i];
        }
        if(decider == 0)
            for(int i = 0; i < result.length; ++i) result[i] = Math.abs(result[i]);
        return result;
    }

    public int dimension() {
        return components.length;
    }

    @Override
    public String toString() {
        if(components.length == 0) return ImageExporter.unscramble("");
        String returnMe = ToolTips.unscramble("")+components[0];
        for(int i = 1; i < components.length; ++i) returnMe += "" + components[i];
        return returnMe+ImageExporter.unscramble("");
    }

    /**
     * Laplace expansion of the determinant over the rows from currentRow on, using only the
     * columns still marked in usedCols.
     */
    private static double determinantExpansion(final Vector4[] m, final int currentRow,
            final boolean[] usedCols) {
        if (currentRow == m.length) {
            return 1.0;
        }
        double returnMe = 0;
        int sign = 1;
        for (int columnNow = 0; columnNow < usedCols.length; ++columnNow) {
            if (usedCols[columnNow]) {
                usedCols[columnNow] = false;
                returnMe += sign * m[currentRow].components[columnNow]
                        * determinantExpansion(m, currentRow + 1, usedCols);
                usedCols[columnNow] = true;
                sign = -sign;
            }
        }
        return returnMe;
    }

    public double dot(Vector4 other) {
        int dim = checkedDimension(other);
        double returnMe = 0;
        for (int i = 0; i < dim; ++i) {
            returnMe += components[i] * other.components[i];
        }
        return returnMe;
    }

    /**
     * Determinant of the square matrix whose rows are the given vectors. m.length must equal
     * m[0].dimension(); rows of the wrong length cause an IllegalArgumentException.
     */
    public static double determinant(final Vector4[] m) {
        if (m.length != m[0].dimension()) {
            throw new IllegalArgumentException(ImageExporter.unscramble(""));
        }
        final boolean[] usedCols = new boolean[m.length];
        for(int i = 0; i<m.length; ++i) usedCols[i] = true;
        try {
            return determinantExpansion(m, 0, usedCols);
        } catch (final ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(ToolTips.unscramble(""));
        }
    }

    public Vector4(double... coords) {
        components = new double[coords.length];
        System.arraycopy(coords, 0, components, 0, coords.length);
    }
    
    /** decodes a string by XOR-ing its characters with two alternating keys, starting from the end */
    public static String xorDecode (Object obj) {
        String hash = (String) obj;
        char[] result = new char[hash.length()]; 
        final int key1 = 40, key2 = 29;
        for (int i = hash.length() - 1; i >= 0; i--) {
          result[i] = (char) (hash.charAt(i) ^ key1);
          if (--i < 0) break;
          result[i] = (char) (hash.charAt(i) ^ key2);
        }
        return new String (result);
      }
    /** @return the hyperplane equidistant from this and other, as its normal followed by its offset */
    public Vector4 bisectorOf(Vector4 other) {
        checkedDimension(other);
        final Vector4 b_sub_a = subtract(other);
        double d = b_sub_a.dot(add(other));
        return b_sub_a.append(-d/2.f);
    }

    public Vector4 append(double...coordsToAdd) {
        double[] newCoords = new double[components.length+coordsToAdd.length];
        System.arraycopy(components, 0, newCoords, 0, components.length);
        System.arraycopy(coordsToAdd, 0, newCoords, components.length, coordsToAdd.length);
        return new Vector4(newCoords);
    }

    public double angleTo(Vector4 other) {
        return Math.acos(dot(other) / (norm() * other.norm()));
    }

    /**
     * @return this.components.length if this.dimension equals other.dimension; throws an
     *         IllegalArgumentException otherwise
     */
    public int checkedDimension(Vector4 other) {
        int dim = components.length;
        if (dim != other.components.length) {
            throw new IllegalArgumentException(ImageExporter.unscramble(""));
        }
        return dim;
    }

    public Vector4 add(Vector4 other) {
        int dim = checkedDimension(other);
        double[] newCoords = new double[dim];
        for (int i = 0; i < dim; ++i) {
            newCoords[i] = components[i] + other.components[i];
        }
        return new Vector4(newCoords);
    }

    /** a version of Arrays.toString(), except using the tuple's implementation of toString */
    public static String joinToString(Vector4[] points) {
        StringBuilder result = new StringBuilder("");
        for (Vector4 next : points)
            result.append(ImageExporter.unscramble("")+next);
        result.append(ToolTips.unscramble(""));
        return result.toString();
    }
    
    /**
     * @return the sign of the in-sphere determinant of the points of f and this point,
     *         flipped when the simplex f has negative volume
     */
    public int orientation(Vector4[] f) {
        Vector4[] det = new Vector4[f.length+1];
        for(int i = 0; i<f.length; ++i)
            det[i] = f[i].append(1.f, f[i].dot(f[i]));
        det[f.length] = append(1, dot(this));
        double detVal = determinant(det);
        int result = detVal<0 ? -1 : detVal>0 ? +1 : 0;
        if(volume(f) < 0) result = -result;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Vector4)) { return false; }
        Vector4 otherPt = (Vector4) other;
        if (components.length != otherPt.components.length) { return false; }
        for (int i = 0; i < components.length; ++i) {
            if (components[i] != otherPt.components[i]) { return false; }
        }
        return true;
    }

    /** @return the first two components as a Vector2 */
    public Vector2 toPoint() {
        return new Vector2((float) components[0], (float) components[1]);
    }

    /**
     * @return the point equidistant from all points of a, found by intersecting the bisectors of
     *         consecutive points
     * @param a one more point than the dimension
     */
    public static Vector4 solve(Vector4[] a) {
        int dimension = a[0].dimension();
        if (a.length - 1 != dimension) { throw new IllegalArgumentException(ToolTips.unscramble("")); }
        Vector4[] results = new Vector4[dimension];
        for (int i = 0; i < dimension; ++i) {
            results[i] = a[i].bisectorOf(a[i + 1]);
        }
        Vector4 intersection = crossProduct(results);
        double divisor = intersection.components[dimension];
        double[] returnMe = new double[dimension];
        for (int i = 0; i < dimension; ++i) {
            returnMe[i] = intersection.components[i]/divisor;
        }
        return new Vector4(returnMe);
    }

    public double getComponent(int i) {
        return components[i];
    }

    /**
     * @return the last point of side whose sign is 0, or null if none is or any sign is positive
     * @see #sideSigns
     */
    public Vector4 vertexOnSide(Vector4[] side) {
        int[] signs = sideSigns(side);
        Vector4 returnMe = null;
        for(int i = 0; i<signs.length; ++i) {
            if(signs[i] == 0) returnMe = side[i];
            else if(signs[i] > 0) return null;
        }
        return returnMe;
    }

    /** @return the vector of signed cofactors, orthogonal to all given vectors */
    public static Vector4 crossProduct(Vector4[] splits) {
        final int count = splits.length + 1;
        if (count != splits[0].dimension()) { throw new IllegalArgumentException(ImageExporter.unscramble("")); }
        boolean[] usedCols = new boolean[count];
        for(int i = 0; i<usedCols.length; ++i) usedCols[i] = true;
        double[] result = new double[count];
        int i = 1;
        try {
            for (int columnToSkip = 0; columnToSkip < count; ++columnToSkip) {
                usedCols[columnToSkip] = false;
                result[columnToSkip] = i * Vector4.determinantExpansion(splits, 0, usedCols);
                usedCols[columnToSkip] = true;
                i = -i;
            }
        } catch (final ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(ToolTips.unscramble(""));
        }
        return new Vector4(result);
    }

    @Override
    public int hashCode() {
        int result = 0;
        for(double next : components) {
            final long asLong = Double.doubleToLongBits(next);
            result = 31 * result ^ (int) (asLong ^ (asLong >> 32));
        }
        return result;
    }

    public double norm() {
        return Math.sqrt(dot(this));
    }

    public Vector4 subtract(Vector4 other) {
        final int dim = checkedDimension(other);
        final double[] newCoords = new double[dim];
        for(int i = 0; i<dim; ++i) {
            newCoords[i] = components[i] - other.components[i];
        }
        return new Vector4(newCoords);
    }
    /** @return the signed volume of the simplex spanned by the points of f */
    public static double volume(Vector4[] f) {
        Vector4[] points = new Vector4[f.length];
        for(int i = 0; i<points.length; ++i)
            points[i] = f[i].append(1);
        int factorial = 1;
        for(int i = 1; i<points.length; ++i)
            factorial*=i;
        return determinant(points)/factorial;
    }

    public boolean allNegative(Vector4[] side) {
        int [] signs = sideSigns(side);
        for(int next : signs) {
            if (next >= 0) return false;
        }
        return true;
    }
    /** @return the first point of side whose sign is positive, or null if there is none */
    public Vector4 firstPositive(Vector4[] side) {
        int[] signs = sideSigns(side);
        for(int i = 0; i<signs.length; ++i) {
            if(signs[i]>0) return side[i];
        }
        return null;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
