/*
 * Raises the base b to the power x; base 2 at x 3 gives 8.
 */
package fork.lib.math.algebra.elementary.function.v1.exp;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

public class PowerFunction extends FunctionV1 {
    protected double b;

    public PowerFunction(double base) {
        this.b = base;
    }

    @Override
    public double getY(double x) {
        return Math.pow(b, x);
    }
}
