/*
 * Holds a set of integers and picks among them at random, recording the last index and value.
 * pickRandom may repeat the previous index, while pick never does when there is more than one
 * value. Both constructors make an initial pick. Two static string helpers are also included.
 */
package unnamed;

import java.util.Random;

public class RandomPicker {
    public int[] values;
    public int selected;
    private Random random = new Random();
    /**
     * Stays -1 only until the first pick, which each constructor makes.
     */
    public int index = -1;

    /**
     * Create a new RandomPicker.
     */
    public RandomPicker(Integer... arg) {
        // Empty varargs are rejected before any pick is made.
        if (arg.length > 0) {
            this.values = new int[arg.length];
            for (int i = 0; i < arg.length; i++) {
                this.values[i] = arg[i];
            }
            pickRandom();
        } else {
            throw new IllegalArgumentException(BeanMap.j_3(""));
        }
    }

    /**
     * Create a new RandomPicker.
     */
    public RandomPicker(int[] arg0) {
        // The array is kept as given, not copied, and, unlike the varargs form, is not checked for
        // emptiness.
        this.values = arg0;
        pickRandom();
    }

    public boolean contains(int n) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == n) {
                return true;
            }
        }
        return false;
    }

    public int getSelected() {
        return this.selected;
    }

    public RandomPicker setSeed(long l) {
        this.random.setSeed(l);
        return this;
    }

    public int pickRandom() {
        index = MathUtil.nextIntBelow(random, values.length);
        selected = values[index];
        return selected;
    }

    public int pick() {
        if (values.length > 1) {
            int unique;
            // Redraws until the index differs from the current one; with two values and index 0
            // the draw must land on 1.
            for (unique = index; unique == index; unique = MathUtil.nextIntBelow(random, values.length)) {
            // NO-OP
        }
        index = unique;
    } else {
        // With one value there is no other index, and redrawing would never end.
        index = 0;
    }

        selected = values[index];
        return selected;
    }

    public void setRandom(Random manipulation) {
        this.random = manipulation;
    }

    public static String unscramble(Object o) {
	    String s = (String) o;
	    int l = s.length();
	    char[] obf = new char[l];
	    // The shift binds tighter than XOR, so key1 is (5<<4)^1 = 81 and key2 is 32.
	    int key1 = 5 << 4 ^ 1;
	    int key2 = 4 << 3;
	    int i = l - 1;
	    // Characters are taken from the end, alternating between the two keys.
	    while(i >= 0) {
	        // Working from the end, the last character uses key1, the one before it uses key2, and
	        // so on; a 3-character input uses key1, key2, key1 at indices 2, 1, 0.
	        obf[i] = (char) (s.charAt(i) ^ key1);
	        i--;
	        if(i < 0) {
	            break;
	        }

	        obf[i] = (char) (s.charAt(i) ^ key2);
	        i--;
	    }
	    return new String(obf);
	}

    public static String decode(Object s) {
        // Returns the argument cast to String unchanged; a non-String throws ClassCastException.
        return (String) s;
    }
}
