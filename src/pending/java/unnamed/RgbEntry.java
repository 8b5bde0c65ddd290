package unnamed;

public class RgbEntry {
}
