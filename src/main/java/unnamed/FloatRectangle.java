package unnamed;

public class FloatRectangle
{
    /**
     * the left edge of the bounding rectangle
     */
    public float left;

    /**
     * The top edge of the bounding rectangle
     */
    public float top;

    /**
     * The right edge of the bounding rectangle
     */
    public float right;

    /**
     * The bottom edge of the bounding rectangle
     */
    public float bottom;

    /**
     * Constructor
     *
     * @param left the left edge of the bounding rectangle
     * @param top the top edge of the bounding rectangle
     * @param right the right edge of the bounding rectangle
     * @param bottom the bottom edge of the bounding rectangle
     */
    public FloatRectangle(float left, float top, float right, float bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Decodes a string that was encoded with two alternating XOR keys,
     * starting from its last character.
     */
    public static String decode(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int innerKey = 5 << 3 ^ 1;
        int outerKey = 4 << 4 ^ 1;
        int index = length - 1;
        while (index >= 0)
        {
            chars[index] = (char) (text.charAt(index) ^ outerKey);
            index--;
            if (index < 0)
            {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ innerKey);
            index--;
        }
        return new String(chars);
    }

    public static String decodeString(Object s) {
        return (String) s;
    }
}
