package unnamed;

import java.util.List;

/**
 * Convenience utility methods for prime numbers.
 */
public class Primes {

    private Primes() {}

    /**
     * Returns the smallest prime which is not smaller than the given number.
     *
     * @param number a non-negative number
     * @return the smallest prime greater than or equal to the given number
     * @exception InvalidRoundingModeException if the given number is negative
     */
    public static int nextPrime(int number) {
        if (number < 0) throw new InvalidRoundingModeException(ErrorCode.NUMBER_TOO_SMALL, number, 0);
        if (number == 2) return 2;
        number |= 0x1;
        if (number == 1) return 2;

        // be smart, test some low order numbers
        if (isPrime(number)) return number;
        int rem3 = number % 3;
        if (0 == rem3) {
            number += 2;
        } else
        if (1 == rem3) {
            number += 4;
        }
        while (true) {
            while (isPrime(number)) return number;
            number += 2;
            if (isPrime(number)) return number;
            number += 4;
        }
    }
    
    /**
     * Returns true if the given number is prime, otherwise false.
     *
     * @param number the number to determine the prime property
     * @return true if the given number is prime, otherwise false
     */
    public static boolean isPrime(int number) {
        if (number < 2) {
            // numbers smaller than 2 (including 0 and negative) are not prime.
            return false;
        }
        final int[] numbers = SmallPrimes.PRIMES;
        final int limit = numbers.length;
        for (int i = 0; i < limit; i++) {
            int prime = numbers[i];
            if (0 == number % prime) {
                return number == prime;
            }
        }
        return SmallPrimes.testPrime(number);
    }
    
    

    /**
     * Returns the prime factors of a given number.
     *
     * @param number must be at least 2.
     * @return the prime factors of the given number.
     * @exception InvalidRoundingModeException if <tt>number<2</tt>.
     */
    public static List<Integer> primeFactors(int number) {
        if (number < 2) throw new InvalidRoundingModeException(ErrorCode.NUMBER_TOO_SMALL, number, 2);
        return SmallPrimes.factorize(number);
    }

    

}
