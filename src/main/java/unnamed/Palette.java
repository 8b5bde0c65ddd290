package unnamed;

/**
 * The colour table of an indexed image: red, green and blue bytes of each entry, in turn.
 */
public class Palette {
    private final int[] colors;

    public Palette(byte[] rgb) {
        this.colors = new int[rgb.length / 3];
        for (int i = 0; i < colors.length; i++) {
            int r = 0xff & rgb[3 * i];
            int g = 0xff & rgb[3 * i + 1];
            int b = 0xff & rgb[3 * i + 2];
            colors[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
    }

    /** The ARGB colour of an entry; fails past the table's end. */
    public int getColor(int index) throws ValidationException {
        if (index < 0 || index >= colors.length) {
            throw new ValidationException(String.valueOf(index));
        }
        return colors[index];
    }

    public int size() {
        return colors.length;
    }
}
