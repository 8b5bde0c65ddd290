/*
 * Holds a width, height, depth and unsigned flag in public fields, and renders them as multi-line
 * text whose labels come from decoder calls.
 */
package unnamed;

public class DisplayInfo {
    public int unsigned;
    public int width;
    public int height;
    public int depth;
    private final ImageSequence2 source;

    public String toString() {
        String text = NullOutputStream.j("") + this.width + PathParser.decode("");
        text = text + NullOutputStream.j("") + this.height + "\n";
        // An unsigned value of zero selects one label, and any other value selects the other.
        if (this.unsigned == 0) {
            text = text + PathParser.decode("");
        } else {
            text = text + NullOutputStream.j("");
        }

        text = text + PathParser.decode("") + this.depth + "\n";
        return text + "\n";
    }

    public DisplayInfo(ImageSequence2 source) {
        this.source = source;
    }
}
