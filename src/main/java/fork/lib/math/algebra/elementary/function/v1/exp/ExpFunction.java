/*
 * Exponential e^(k·x); for k 2 the value at x 0.5 is e, about 2.718.
 */
package fork.lib.math.algebra.elementary.function.v1.exp;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

public class ExpFunction extends FunctionV1 {
    protected double k;

    public ExpFunction(double k) {
        this.k = k;
    }

    @Override
    public double getY(double x) {
        return Math.exp(k * x);
    }
}
