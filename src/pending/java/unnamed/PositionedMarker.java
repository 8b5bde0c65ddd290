package unnamed;

public class PositionedMarker {
}
