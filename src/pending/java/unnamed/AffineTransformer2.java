package unnamed;

public class AffineTransformer2
  implements Transformer<DefaultFactory, NodeItem>
{
    private Angles origin;
    private Plane lastFrame;
    private Transformer<NodeItem, Interval2> transform;
    private OffsetMapping offset;
    
    public Segment4<NodeItem> apply(Segment4<NodeItem> segment, Frame<DefaultFactory> original, Frame<DefaultFactory> transformed)
    {
        // The affine map is rebuilt only when a different frame comes in
        if (original != this.lastFrame)
        {
            Plane originalPlane = (Plane)original;
            Plane transformedPlane = (Plane)transformed;
            Angles originPoint = originalPlane.getOrigin();
            Angles unitX = originalPlane.toSpace(new Coordinates2D(1.0D, 0.0D));
            Angles unitY = originalPlane.toSpace(new Coordinates2D(0.0D, 1.0D));
            
            Coordinates2D mappedOrigin = transformedPlane.toSubSpace(toVector(originPoint));
            Coordinates2D mappedX = transformedPlane.toSubSpace(toVector(unitX));
            Coordinates2D mappedY = transformedPlane.toSubSpace(toVector(unitY));
            
            this.lastFrame = ((Plane)original);
            this.transform = AffineFactory.create(mappedX.getX() - mappedOrigin.getX(), mappedX
              .getY() - mappedOrigin.getY(), mappedY
              .getX() - mappedOrigin.getX(), mappedY
              .getY() - mappedOrigin.getY(), mappedOrigin
              .getX(), mappedOrigin.getY());
        }
        return ((SplitSearchProblem)segment).applyTransform(this.transform);
    }
    
    public Plane getFrame(Frame<DefaultFactory> frame)
    {
        return ((Plane)frame).transform(this.origin, this.offset);
    }
    
    public Angles toVector(Point<DefaultFactory> point)
    {
        Angles relative = ((Angles)point).relativeTo(this.origin);
        
        return new Angles(1.0D, this.origin, 1.0D, this.offset.apply(relative));
    }
    
    public AffineTransformer2(Angles origin, OffsetMapping offset)
    {
        this.origin = origin;
        this.offset = offset;
    }
}
