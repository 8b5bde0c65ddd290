package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The small primes and the tests that {@link Primes} builds on.
 */
final class SmallPrimes {

    /** The first 512 primes, computed once. */
    public static final int[] PRIMES = firstPrimes(512);

    /** Bases of Miller-Rabin that decide every int. */
    private static final int[] WITNESSES = { 2, 7, 61 };

    private SmallPrimes() {
    }

    private static int[] firstPrimes(int count) {
        final int[] primes = new int[count];
        int found = 0;
        for (int candidate = 2; found < count; candidate++) {
            boolean prime = true;
            for (int i = 0; i < found && primes[i] * primes[i] <= candidate; i++) {
                if (candidate % primes[i] == 0) {
                    prime = false;
                    break;
                }
            }
            if (prime) {
                primes[found++] = candidate;
            }
        }
        return primes;
    }

    /**
     * Miller-Rabin test of an odd number that no small prime divides.
     *
     * @return whether the number is prime
     */
    public static boolean testPrime(int n) {
        int s = 0;
        int d = n - 1;
        while ((d & 1) == 0) {
            d >>= 1;
            s++;
        }
        for (int a : WITNESSES) {
            if (a % n == 0) {
                continue;
            }
            long x = powMod(a, d, n);
            if (x == 1 || x == n - 1) {
                continue;
            }
            boolean composite = true;
            for (int r = 1; r < s; r++) {
                x = x * x % n;
                if (x == n - 1) {
                    composite = false;
                    break;
                }
            }
            if (composite) {
                return false;
            }
        }
        return true;
    }

    private static long powMod(long base, int exp, int mod) {
        long result = 1;
        long b = base % mod;
        int e = exp;
        while (e > 0) {
            if ((e & 1) == 1) {
                result = result * b % mod;
            }
            b = b * b % mod;
            e >>= 1;
        }
        return result;
    }

    /**
     * @return the prime factors of the number (at least 2), smallest first, each as often as it divides
     */
    public static List<Integer> factorize(int number) {
        final List<Integer> factors = new ArrayList<Integer>();
        int n = number;
        for (int p : PRIMES) {
            if ((long) p * p > n) {
                break;
            }
            while (n % p == 0) {
                factors.add(p);
                n /= p;
            }
        }
        for (long f = PRIMES[PRIMES.length - 1] + 2; f * f <= n; f += 2) {
            while (n % f == 0) {
                factors.add((int) f);
                n /= f;
            }
        }
        if (n > 1) {
            factors.add(n);
        }
        return factors;
    }
}
