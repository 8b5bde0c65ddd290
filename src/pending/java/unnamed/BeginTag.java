package unnamed;

public class BeginTag {
}
