/*
 * Static float, double and int helpers for min, max, clamping, floor, sign, powers of two and
 * angle conversion. It also has random ranges and fast approximations of sine, cosine, power and
 * inverse square root. The sine family folds the angle toward [-π/2, π/2], then evaluates a
 * parabola-based polynomial, and cosine is a shifted sine. Random helpers that take no Random use
 * the static random field, which setRandom replaces. randomCoinFlip is the exception and uses
 * Math.random.
 */
package unnamed;

import java.util.Random;

public final class MathUtil {

	/**
	 * setRandom swaps this for every caller, for example a seeded Random for a repeatable
	 * sequence.
	 */
	public static Random random = new Random();

	public static final float HALF_PI = (float)Math.PI / 2f;
	public static final float PI = (float)Math.PI;
	public static final float ONE_OVER_PI = 0.31830987f;
	public static final float QUARTER_PI = (float)Math.PI / 4f;
	public static final float PI_OVER_THREE = PI / 3f;
	public static final float PI_SQUARED = 9.869605f;
	public static final float THREE_HALF_PI = 4.712389f;
	public static final float TWO_PI = 6.2831855f;
	/**
	 * Equal to 2^-23, the gap between 1 and the next float.
	 */
	public static final float FLOAT_ULP = 1.1920928955078125E-7f;

	public static final float LN_2 = (float)Math.log(2);
	public static final float SQRT_3 = (float)Math.sqrt(3);
	public static final float SQRT_2 = (float)Math.sqrt(2);
	public static final float RAD_TO_DEG = 57.295776f;
	public static final float DEG_TO_RAD = 0.017453292f;

	/**
	* Parabolic sine approximation constants
	*/
	private static final double SIN_CORRECTION = 0.225;
	/**
	 * 4/π and -4/π². The first pass, t·4/π - t|t|·4/π², is a parabola that matches sin at 0 and
	 * ±π/2.
	 */
	private static final double FOUR_OVER_PI = 1.2732395093040454;
	private static final double COS_CORRECTION = -0.40528470733153665;
	private static final float MANTISSA_SCALE = 1 << 23;
	/**
	 * Also 2^-23. fastPow multiplies the raw bits by it to read them as roughly log2 plus 127.
	 * MANTISSA_SCALE, 2^23, maps back.
	 */
	private static final float FLOAT_EPSILON = 1.1920929e-7f;

	public static final float nextFloatInRange(Random r, float lower, float upper) {
		return r.nextFloat() * (upper - lower) + lower;
	}

	public static final float min(float n1, float n2) {
		return (n1 < n2) ? n1 : n2;
	}

	public static int signum(int v) {
		return (v < 0) ? -1 : ((v > 0) ? 1 : 0);
	}

	/**
	 * Uses the polynomial directly up to π/4. Beyond that it uses cosApprox(π/2 - r), since sin r
	 * = cos(π/2 - r).
	 */
	public static final float sinFloat(float radians) {
		radians = reduceToSineRange(radians);
		if (abs(radians) <= QUARTER_PI) {
			return (float)sinApprox(radians);
		}
		return (float) cosApprox(HALF_PI - radians);
	}

	@Deprecated
	public static final float fastInverseSqrt(float number) {
		float halfNumber = 0.5f * number;
		int bits = Float.floatToIntBits(number);
		// Halving the bit pattern and subtracting it from the constant gives a first estimate of
		// 1/√x, which the next statement refines with one Newton step. Example: 4 gives about
		// 0.4992.
		bits = 1597463174 - (bits >> 1);
		float result = Float.intBitsToFloat(bits);
		result = result * (1.5f - halfNumber * result * result);
		return result;
	}

	public static final float nextFloatBelow(Random r, float maximum) {
		return r.nextFloat() * maximum;
	}

	public static final double min(double val1, double val2, double val3) {
		if (val1 < val2) {
			return (val1 < val3) ? val1 : val3;
		}
		return (val2 < val3) ? val2 : val3;
	}

	/**
	 * Reads the bits as an approximate log2, corrects the mantissa with a small quadratic term,
	 * and multiplies by exponent. It then rebuilds a float through the reverse mapping with its
	 * own correction. value must be positive, and the result is approximate.
	 */
	public static final float fastPow(float value, float exponent) {
		final int x = Float.floatToRawIntBits(value);
		final float y = x * FLOAT_EPSILON - 127f;
		// Takes the integer part, minus one when y is negative: -1.5 gives -2.
		final float yi = y >= 0 ? (int)y : ((int)y-1);
		final float yf = y-yi;
		final float yff = yf-(yf*yf);
		final float p = y + (yff * 0.346607f);
		float m = p * exponent;
		final float mf = m - (m >= 0 ? (int)m : ((int)m-1));
		return Float.intBitsToFloat((int) ((m + 127f - (mf - mf * mf) * 0.33971f) * MANTISSA_SCALE));
	}

	public static final float toRadians(float angle) {
		return angle * 0.017453292f;
	}

	public static final float reduceToSineRange(float radians) {
		// Example: 2 rad stays 2 after the remainder. It exceeds π/2, so it folds to π - 2 ≈
		// 1.1416, which has the same sine.
		radians = radians % (float)TWO_PI;
		if (abs(radians) > PI) {
			radians -= TWO_PI;
		}
		if (abs(radians) > HALF_PI) {
			radians = (float)PI - radians;
		}
		return radians;
	}

	public static final double cosApprox(double t) {
		// Adds π/2, or subtracts 3π/2 when t > π/2, because cos t = sin(t + π/2) = sin(t - 3π/2).
		// This keeps the sine argument close to the polynomial's range.
		t += (t > HALF_PI) ? -THREE_HALF_PI : HALF_PI;
		return sinApprox(t);
	}

	public static final float max(float n1, float n2, float n3) {
		if (n1 > n2) {
			/* n1 or n3 */
			return (n1 > n3) ? n1 : n3;
		} else {
			/* n2 or n3 */
			return (n2 > n3) ? n2 : n3;
		}
	}

	public static final double sinApprox(double t) {
		// Example: t = π/2 gives 2 - 1 = 1 from the parabola, and the correction t|t| - t is 0, so
		// the result is 1.
		t = (FOUR_OVER_PI * t) + (COS_CORRECTION * t * absDouble(t));
		return (SIN_CORRECTION * (t * absDouble(t) - t)) + t;
	}

	public static final int min(int val1, int val2, int val3) {
		if (val1 < val2) {
			return (val1 < val3) ? val1 : val3;
		}
		return (val2 < val3) ? val2 : val3;
	}

	public static final float cosFloat(float radians) {
		return sinFloat(radians + HALF_PI);
	}

	public static final boolean nextBoolean(Random r) {
		return r.nextBoolean();
	}

	public static final float clamp01(float val) {
		if (val < 0) {
			return 0;
		}
		if (val > 1) {
			return 1;
		}
		return val;
	}

	@Deprecated
	public static final float reciprocal(float number) {
		// 1 divided by the inverse-square-root estimate gives an approximate square root: 4 gives
		// about 2.003. It returns 0 when the estimate is not positive.
		float r = fastInverseSqrt(number);
		return (r > 0) ? (1 / r) : 0;
	}

	public static int signumFloat(float v) {
		return (v < 0) ? -1 : ((v > 0) ? 1 : 0);
	}

	public static final double max(double val1, double val2, double val3) {
		if (val1 > val2) {
			return (val1 > val3) ? val1 : val3;
		}
		return (val2 > val3) ? val2 : val3;
	}

	@Deprecated
	public static final int floorDeprecated(float f) {
		return floor(f);
	}

	public static final float max(float n1, float n2) {
		return (n1 > n2) ? n1 : n2;
	}

	public static final float randomSigned() {
		return (random.nextFloat() * 2f) - 1f;
	}

	public static final int nextIntInRange(Random r, int lower, int upper) {
		// The upper bound is exclusive: 3 and 7 give 3 to 6.
		return (int) (r.nextDouble() * (upper - lower)) + lower;
	}

	public static int signumDouble(double v) {
		return (v < 0) ? -1 : ((v > 0) ? 1 : 0);
	}

	public static final int highestPowerOfTwoAtMost(int number) {
		// Truncates log2 and raises 2 to it: 10 gives 3, so the result is 8.
		return (int) Math.pow(2, (int)(Math.log(number) / Math.log(2)));
	}

	public static final int floor(float f) {
		// A cast truncates toward zero, so a negative non-integer needs one less: -1.5 casts to -1
		// and returns -2, while -2.0 stays -2.
		int i = (int) f;
		if (f < 0f && f != i) {
			return i - 1;
		}
		return i;
	}

	public static final int min(int n1, int n2) {
		return (n1 < n2) ? n1 : n2;
	}

	public static final int nextPowerOfTwo(int value) {
		int i = 1;
		// Doubles from 1 until it reaches value: 5 gives 8, 8 gives 8, and anything up to 1 gives
		// 1.
		while (i < value) {
			i <<= 1;
		}
		return i;
	}

	public static final double absDouble(double val) {
		return (val < 0) ? -val : val;
	}

	public static final float randomFloatBelow(float max) {
		return random.nextFloat() * max;
	}

	public static final double nextDoubleBelow(Random r, double maximum) {
		return r.nextDouble() * maximum;
	}

	public static final double clamp(double x, double lower, double upper) {
		if (x < lower) {
			return lower;
		}
		if (x > upper) {
			return upper;
		}
		return x;
	}

	public static final float randomFloatBetween(float min, float max) {
		return random.nextFloat() * (max - min) + min;
	}

	public static final int nextIntInRangeRandom(int min, int max) {
		return (int) (random.nextFloat() * (max - min)) + min;
	}

	public static final int floor(double d) {
		int i = (int) d;
		if (d < 0.0 && d != i) {
			return i - 1;
		}
		return i;
	}

	public static final int clamp(int x, int lower, int upper) {
		if (x < lower) {
			return lower;
		}
		if (x > upper) {
			return upper;
		}
		return x;
	}

	public static void setRandom(Random rnd) {
		random = rnd;
	}

	public static final boolean randomCoinFlip() {
		return Math.random() < 0.5;
	}

	public static final int abs(int value) {
		// mask is all ones for negatives, so (v ^ mask) - mask is ~v + 1, which is -v.
		// Integer.MIN_VALUE comes back unchanged.
		int mask = (value >> 31);
		return (value ^ mask) - mask;
	}

	public static final double reduceToSineRangeDouble(double radians) {
		radians = radians % (TWO_PI);
		if (absDouble(radians) > PI) {
			radians -= TWO_PI;
		}
		if (absDouble(radians) > HALF_PI) {
			radians = PI - radians;
		}
		return radians;
	}

	public static final int nextIntBelow(Random r, int maximum) {
		return (int) (r.nextDouble() * maximum);
	}

	public static final int nextIntBelowRandom(int max) {
		return (int) (random.nextFloat() * max);
	}

	public static final double sin(double radians) {
		radians = reduceToSineRangeDouble(radians);
		if (absDouble(radians) <= QUARTER_PI) {
			// Returns a double but rounds through float, so its precision matches sinFloat.
			return (float)sinApprox(radians);
		}
		return (float) cosApprox(HALF_PI - radians);
	}

	public static final double min(double n1, double n2) {
		return (n1 < n2) ? n1 : n2;
	}

	public static final double nextDoubleInRange(Random r, double lower, double upper) {
		return r.nextDouble() * (upper - lower) + lower;
	}

	public static final float clamp(float val, float lower, float upper) {
		if (val < lower) {
			return lower;
		}
		if (val > upper) {
			return upper;
		}
		return val;
	}

	public static final float abs(float f) {
		return (f < 0) ? -f : f;
	}

	public static final double cos(double radians) {
		return sin(radians + HALF_PI);
	}

	public static final double max(double n1, double n2) {
		return (n1 > n2) ? n1 : n2;
	}

	public static final int max(int n1, int n2) {
		return (n1 > n2) ? n1 : n2;
	}

	public static final int max(int n1, int n2, int n3) {
		if (n1 > n2) {
			/* n1 or n3 */
			return (n1 > n3) ? n1 : n3;
		} else {
			/* n2 or n3 */
			return (n2 > n3) ? n2 : n3;
		}
	}

	public static final float nextSigned(Random r) {
		return (r.nextFloat() * 2f) - 1f;
	}

	public static final float min(float n1, float n2, float n3) {
		if (n1 < n2) {
			/* n1 or n3 */
			return (n1 < n3) ? n1 : n3;
		} else {
			/* n2 or n3 */
			return (n2 < n3) ? n2 : n3;
		}
	}

	public static final float toDegrees(float angle) {
		return angle * 57.295776f;
	}

}
