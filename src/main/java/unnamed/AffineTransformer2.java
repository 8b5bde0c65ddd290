/*
 * Rotates points and planes about a fixed origin point by a fixed rotation, and carries segments
 * from one plane frame into another. The segment overload pushes the source frame's origin and two
 * unit points through the point rotation and the target frame's forward projection. It builds a
 * six-coefficient affine map from the results and caches that map against the source frame.
 */
package unnamed;

public class AffineTransformer2
  implements CoordinateTransform<DefaultFactory, NodeItem>
{
    private Angles origin;
    private Plane lastFrame;
    private CoordinateTransform<NodeItem, Interval2> transform;
    private Rotation offset;
    
    public Segment4<NodeItem> apply(Segment4<NodeItem> segment, TagNames<DefaultFactory> original, TagNames<DefaultFactory> transformed)
    {
        // The affine map is rebuilt only when a different frame comes in
        if (original != this.lastFrame)
        {
            Plane originalPlane = (Plane)original;
            Plane transformedPlane = (Plane)transformed;
            Angles originPoint = originalPlane.getOrigin();
            Angles unitX = originalPlane.inverse(new PlanarPoint(1.0D, 0.0D));
            Angles unitY = originalPlane.inverse(new PlanarPoint(0.0D, 1.0D));
            
            PlanarPoint mappedOrigin = transformedPlane.forward(apply(originPoint));
            PlanarPoint mappedX = transformedPlane.forward(apply(unitX));
            PlanarPoint mappedY = transformedPlane.forward(apply(unitY));
            
            this.lastFrame = ((Plane)original);
            // The coefficients are the images of the two unit points minus the image of the
            // origin, then the origin's image as the translation: images (2,3), (4,3) and (2,5)
            // give 2, 0, 0, 2, 2, 3.
            this.transform = AffineTransforms.create(mappedX.getU() - mappedOrigin.getU(), mappedX
              .getV() - mappedOrigin.getV(), mappedY
              .getU() - mappedOrigin.getU(), mappedY
              .getV() - mappedOrigin.getV(), mappedOrigin
              .getU(), mappedOrigin.getV());
        }
        return ((SplitSearchProblem)segment).map(this.transform);
    }
    
    public Plane apply(TagNames<DefaultFactory> frame)
    {
        return ((Plane)frame).transform(this.origin, this.offset);
    }
    
    public Angles apply(Point<DefaultFactory> point)
    {
        Angles relative = ((Angles)point).relativeTo(this.origin);
        
        return new Angles(1.0D, this.origin, 1.0D, this.offset.apply(relative));
    }
    
    public AffineTransformer2(Angles origin, Rotation offset)
    {
        this.origin = origin;
        this.offset = offset;
    }
}
