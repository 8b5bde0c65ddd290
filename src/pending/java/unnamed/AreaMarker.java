package unnamed;

public class AreaMarker {
}
