package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator2 implements Iterator<Object> {

    private final Object array;
    private int index = 0;

    /**
     * Creates a new instance with the specified underlying array
     *
     * @param array The array to iterate over
     * @throws IllegalArgumentException if the specified array is not an array
     */
    public ArrayIterator2(Object array) {
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException(Spline2.xorDecode(""));
        }
        this.array = array;
    }

    @Override
    public Object next() {
        return Array.get(array, index++);
    }

    // XORs characters from the end, alternating between two keys
    public static String decodeString(Object obj){
        int xorKey = 5 << 4 ^ 5 << 1;
        String input =(String) obj;
        int length=input.length();
        char[] chars = new char[length];
        int half = length - 1;
        int key1 = 2;
        int key2 = (2 ^ 5) << 4 ^ 1 << 1;
        for (int i = half; i >= 0; i--) {
            chars[i] = (char) (input.charAt(i) ^ key2);
            if (i - 1 < 0) {
                break;
            }
            chars[i-1] = (char) (input.charAt(i-1) ^ key1);
            i--;
        }
        return new String(chars);
    }
    @Override
    public void remove() {
        throw new UnsupportedOperationException(Vector3.decodeString(""));
    }

    @Override
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

}
