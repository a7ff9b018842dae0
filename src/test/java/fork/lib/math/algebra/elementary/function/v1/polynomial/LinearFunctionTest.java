/*
 * Checks that a line through two points sharing x = 1 comes back as a ConstantFunction holding
 * that x rather than as a slope-intercept line.
 */
package fork.lib.math.algebra.elementary.function.v1.polynomial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fork.lib.math.algebra.elementary.function.Function;
import fork.lib.math.analgeo.euclidean.d2.Point;
import org.junit.Test;

public class LinearFunctionTest {

    @Test
    public void lineThroughPointsOfEqualXIsConstant() throws Exception {
        Function fn = LinearFunction.line(new Point(1, 0), new Point(1, 5));
        assertTrue(fn instanceof ConstantFunction);
        assertEquals(1, ((ConstantFunction) fn).getY(0), 0);
    }
}
