/*
 * Integer remainder and divisibility helpers built on Java's % operator; a zero divisor throws
 * ArithmeticException.
 */
package fork.lib.math.algebra.elementary.number;

public class Int {

    public static int getRemainder(int a, int b) {
        return a % b;
    }

    public static boolean isDivisibleBy(int a, int b) {
        return getRemainder(a, b) == 0;
    }
}
