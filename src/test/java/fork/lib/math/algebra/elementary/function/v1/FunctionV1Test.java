/*
 * Checks v1 functions by evaluating them at fixed points: a polynomial and its derivative, a line
 * built from two points, exponential, logarithm and power functions, and functions made by adding,
 * multiplying, composing and inverting others.
 */
package fork.lib.math.algebra.elementary.function.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.elementary.function.v1.exp.ExpFunction;
import fork.lib.math.algebra.elementary.function.v1.exp.LogFunction;
import fork.lib.math.algebra.elementary.function.v1.exp.PowerFunction;
import fork.lib.math.algebra.elementary.function.v1.polynomial.DegreeNFunction;
import fork.lib.math.algebra.elementary.function.v1.polynomial.LinearFunction;
import fork.lib.math.analgeo.euclidean.d2.Point;
import org.junit.Test;

public class FunctionV1Test {

    @Test
    public void evaluatesAndCombinesFunctions() throws Exception {
        DegreeNFunction p = new DegreeNFunction(1, -3, 2); // x^2 - 3x + 2
        // 3^2 - 3*3 + 2 = 2, and the derivative at 2 is 2*2 - 3 = 1.
        assertEquals(2, p.getY(3), 1e-12);
        assertEquals(1, p.getDerivative().getY(2), 1e-12); // 2x - 3

        // Slope (5-1)/(2-0) = 2, and the intercept is the y of 1 at x = 0.
        LinearFunction l = (LinearFunction) LinearFunction.line(new Point(0, 1), new Point(2, 5));
        assertEquals(2, l.k(), 1e-12);
        assertEquals(1, l.b(), 1e-12);

        assertEquals(Math.E, new ExpFunction(1).getY(1), 1e-12);
        // LogFunction(10) is expected to be base 10, since log10(1000) = 3.
        assertEquals(3, new LogFunction(10).getY(1000), 1e-12);
        // PowerFunction(2) is expected to give 2^x here: 2^3 = 8.
        assertEquals(8, new PowerFunction(2).getY(3), 1e-12);

        // At x = 3, p gives 2 and the line gives 7, so the sum is 9 and the product 14.
        assertEquals(9, p.add(l).getY(3), 1e-12);
        assertEquals(14, p.multiply(l).getY(3), 1e-12);
        assertEquals(5, p.add(3).getY(3), 1e-12);
        // The no-argument LogFunction is expected to be natural, so exp of it returns x, here 5.
        assertEquals(5, new ExpFunction(1).functionOf(new LogFunction()).getY(5), 1e-12);
        // 1 / 2^3 = 0.125.
        assertEquals(0.125, new PowerFunction(2).reciprocal().getY(3), 1e-12);

        // getRange is expected to return the minimum and maximum over the interval: x^2 is 0 at x
        // = 0 and 4 at x = 2.
        double[] ys = new DegreeNFunction(1, 0, 0).getRange(-1, 2); // x^2 on [-1, 2]
        assertArrayEquals(new double[]{0, 4}, ys, 0.01);
    }
}
