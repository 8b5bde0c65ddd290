/*
 * Static helpers for arrays, none of which keep state. They reverse arrays in place by swapping
 * mirrored pairs, search up to a caller-given limit, and scale in place. They also unpack masked
 * int samples into floats, copy object arrays into collections, and shuffle in place. A character
 * XOR transform and a cast helper round them out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

public class ArrayUtils {

	/**
	 * Each value is shifted right when shift is positive, then masked, then multiplied by scale /
	 * shiftBack. The shift is arithmetic, so sign bits come in from the left. Example: data
	 * 0x1234, shift 8, mask 0xFF, shiftBack 256 and scale 1 give 0x12 = 18, times 1/256 =
	 * 0.0703125.
	 */
	public static float[] toFloatArray(final int[] data,
			final int shift,
			final int mask,
			final int shiftBack,
			final float scale) {
		// This is float division, worked out once before the loop. A shiftBack of zero gives an
		// infinite or NaN multiplier rather than an exception.
		final float multiplier = scale / shiftBack;
		final float[] result = new float[data.length];
		for (int i = 0; i < data.length; i++) {
			int v = data[i];
			if (shift > 0)
				v >>= shift;
			v &= mask;
			result[i] = v * multiplier;
		}
		return result;
	}

	public static void reverse(final short[] array) {
		// half rounds down, so the middle element of an odd length stays put; for length 5 the
		// swaps are 0↔4 and 1↔3. An empty array makes half 0, so last (-1) is never used.
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final short temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
	}

	public static void reverse(final float[] array) {
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final float temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
	}

	public static void reverse(final byte[] array) {
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final byte temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
	}

	public static void reverse(final char[] array) {
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final char temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
		}
	public static void reverse(final int[] array) {
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final int temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
	}

	/**
	 * Only the first limit entries are checked, and a limit above data.length throws
	 * ArrayIndexOutOfBoundsException. Because float == is used, NaN never matches and -0.0 matches
	 * 0.0.
	 */
	public static int indexOf(final float test, final float[] data, final int limit) {
		for (int i = 0; i < limit; i++) {
			if (data[i] == test)
				return i;
		}
		return -1;
	}

	public static int indexOf(final int test, final int[] data, final int limit) {
		for (int i = 0; i < limit; i++) {
			if (data[i] == test)
				return i;
		}
		return -1;
	}

	public static <T> void reverse(final T[] array) {
		final int last = array.length - 1;
		final int half = array.length / 2;
		for (int i = 0; i < half; i++) {
			final T temp = array[i];
			array[i] = array[last - i];
			array[last - i] = temp;
		}
	}

	/**
	 * Scales the caller's array in place and returns that same array. For example, v0 2 and v1 3
	 * multiply every element by 1.5.
	 */
	public static float[] scale(final float[] input,
			final float v0,
			final float v1) {
		final float multiplier = v1 / v0;
		for (int i = 0; i < input.length; i++) {
			input[i] = input[i] * multiplier;
		}
		return input;
	}

	public static <T> void addAllTo(final T[] array,
			Collection<T> target) {
		if (target == null)
			target = new ArrayList<T>();
		// Elements are appended in array order, and duplicates are kept.
		for (final T value : array) {
			target.add(value);
		}
	}

	public static <T> ArrayList<T> toList(final T[] array) {
		// Presizing to array.length avoids regrowth while filling.
		final ArrayList<T> result = new ArrayList<T>(array.length);
		for (final T value : array) {
			result.add(value);
		}
		return result;
	}

	/**
	 * shuffle the elements of an array
	 * @param <T> the object type
	 * @param array of type T[] the array with the numbers
	 * the shuffle operation is performed in place!!!
	 */
	public static <T> void shuffle(final T[] array) {
		// A fresh unseeded Random is made on every call, so the order cannot be repeated. Pass a
		// seeded Random to the two-argument overload for repeatable results.
		shuffle(array, new Random());
	}

	public static <T> void shuffle(final T[] array, final Random rng) {
		// Fisher-Yates shuffle
		int n = array.length;
		for(int i = 0; i < n; i++)
		{
			// j is drawn from i to n-1, so an element may stay where it is. For n = 3: i = 0 picks
			// among 0..2, i = 1 among 1..2, and i = 2 only 2.
			final int j = i + rng.nextInt(n-i);
			// Swap array[i], array[j]
			final T t = array[i];
			array[i] = array[j];
			array[j] = t;
		}
	}

	/**
	 * Decodes a string by XOR-ing its characters, starting at the
	 * end, alternately with two keys.
	 */
	public static String applyXorMask(final Object arg0) {
		// A non-String argument throws ClassCastException.
		final String str = (String) arg0;
		final int len = str.length();
		final char[] result = new char[len];
		final int xorKey1 = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
		final int xorKey2 = 4 << 4 ^ (2 << 2 ^ 1);
		// Walks from the last index down. The char at j uses xorKey2, then j is decremented inside
		// the body and the next char uses xorKey1. Which key a char gets depends on its distance
		// from the end: for length 3, index 2 uses key2, index 1 key1 and index 0 key2. Applying
		// the method twice restores the input.
		for (int j = len - 1; j >= 0; j--) {
			result[j] = (char) (str.charAt(j) ^ xorKey2);
			if (--j < 0) break;
			result[j] = (char) (str.charAt(j) ^ xorKey1);
		}
		return new String(result);
	}

	/**
	 * Returns the argument cast to String; null passes through, and other types throw
	 * ClassCastException.
	 */
	public static String decode(Object s) {
		return (String) s;
	}
}
