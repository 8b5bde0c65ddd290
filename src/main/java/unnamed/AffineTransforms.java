/*
 * Builds invertible affine maps of the plane from six coefficients. LineTransform applies them
 * directly to planar points, and passes them with precomputed terms to SplitBoundary to move
 * lines. It moves a point on a line by lifting it to the plane, mapping it there and projecting it
 * onto the transformed line.
 */
package unnamed;

/**
 * Affine transforms of the plane, which also map its lines (SplitBoundary) and the points of those
 * lines (AffineTransformer, AffineTransformer2).
 */
public final class AffineTransforms {

    /**
     * Static factory only; no instances.
     */
    private AffineTransforms() {
    }

    /**
     * The transform {@code (x, y) -> (cXX x + cXY y + cX1, cYX x + cYY y + cY1)}.
     * @throws IllegalArgumentException if the transform cannot be inverted
     */
    public static CoordinateTransform<NodeItem, Interval2> create(double cXX, double cYX, double cXY, double cYY, double cX1, double cY1) {
        return new LineTransform(cXX, cYX, cXY, cYY, cX1, cY1);
    }

    private static class LineTransform implements CoordinateTransform<NodeItem, Interval2> {

        private final double cXX;
        private final double cXY;
        private final double cX1;
        private final double cYX;
        private final double cYY;
        private final double cY1;
        private final double c1Y;
        private final double c1X;
        private final double c11;

        LineTransform(double cXX, double cYX, double cXY, double cYY, double cX1, double cY1) {
            this.cXX = cXX;
            this.cYX = cYX;
            this.cXY = cXY;
            this.cYY = cYY;
            this.cX1 = cX1;
            this.cY1 = cY1;
            // These terms are combined from the coefficients for mapping lines; c11 is the
            // determinant of the linear part.
            c1Y = cXY * cY1 - cYY * cX1;
            c1X = cXX * cY1 - cYX * cX1;
            c11 = cXX * cYY - cYX * cXY;
            // A determinant this close to zero means there is no inverse. With cXX=2, cYY=3 and
            // both cross terms 0 it is 6 and passes; with all four linear terms 1 it is 0 and
            // throws.
            if (Math.abs(c11) < 1.0e-20) {
                throw new IllegalArgumentException();
            }
        }

        private Vector2 apply(Vector2 p) {
            double x = p.getX();
            double y = p.getY();
            return new Vector2(cXX * x + cXY * y + cX1, cYX * x + cYY * y + cY1);
        }

        @Override
        public Point<NodeItem> apply(Point<NodeItem> point) {
            // Only PlanarPoint arguments work; any other point throws ClassCastException.
            PlanarPoint p = (PlanarPoint) point;
            return new PlanarPoint(cXX * p.getU() + cXY * p.getV() + cX1, cYX * p.getU() + cYY * p.getV() + cY1);
        }

        @Override
        public TagNames<NodeItem> apply(TagNames<NodeItem> hyperplane) {
            return ((SplitBoundary) hyperplane).transform(cXX, cYX, cXY, cYY, c1X, c1Y, c11);
        }

        @Override
        public Segment4<Interval2> apply(Segment4<Interval2> sub, TagNames<NodeItem> original, TagNames<NodeItem> transformed) {
            DirectedPoint op = (DirectedPoint) sub.getHyperplane();
            SplitBoundary originalLine = (SplitBoundary) original;
            SplitBoundary transformedLine = (SplitBoundary) transformed;
            // The point's coordinate on the original line goes to the plane, through the map, and
            // back to a coordinate on the transformed line; its orientation and the original
            // line's tolerance carry over.
            ScalarValue location = transformedLine.toSubSpace(apply(originalLine.toSpace(op.getLocation())));
            return new DirectedPoint(location, op.isDirect(), originalLine.getTolerance()).toSegment();
        }
    }
}
