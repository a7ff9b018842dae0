/*
 * Checks the simplex method, which maximises c·x subject to Ax <= b, on small problems with known
 * optima, calling start before reading the maximum and the maximising parameters.
 */
package fork.lib.math.applied.optim.linear;

import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.advanced.linearalgebra.Matrix;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import org.junit.Test;

public class SimplexMethodTest {

    @Test
    public void maximisesTwoVariables() throws Exception {
        // Maximise 3x + 5y with x <= 4, 2y <= 12 and 3x + 2y <= 18: the optimum is at (2, 6),
        // where 3*2 + 5*6 = 36.
        SimplexMethod s = new SimplexMethod(new Vector(3, 5), new Matrix(new double[][]{{1, 0}, {0, 2}, {3, 2}}), new Vector(4, 12, 18));
        s.start();
        assertEquals(36, s.getMaximumValue(), 1e-9);
        assertEquals(new Vector(2, 6), s.getMaximisedParameters());
    }

    @Test
    public void returnsEveryParameter() throws Exception {
        SimplexMethod s = new SimplexMethod(new Vector(1, 1, 1), new Matrix(new double[][]{{1, 0, 0}, {0, 1, 0}, {0, 0, 1}}), new Vector(1, 2, 3));
        s.start();
        assertEquals(6, s.getMaximumValue(), 1e-9);
        // Each of the three variables must be returned, each bounded on its own at 1, 2 and 3.
        assertEquals(new Vector(1, 2, 3), s.getMaximisedParameters());
    }

    @Test
    public void pivotsOnObjectiveRow() throws Exception {
        // The second constraint -3y <= 1 never binds and y has zero profit, so x = 2 gives the
        // maximum 2.
        SimplexMethod s = new SimplexMethod(new Vector(1, 0), new Matrix(new double[][]{{1, 0}, {0, -3}}), new Vector(2, 1));
        s.start();
        assertEquals(2, s.getMaximumValue(), 1e-9);
        assertEquals(new Vector(2, 0), s.getMaximisedParameters());
    }
}
