/*
 * Logarithm of x to base b via the ratio ln x / ln b; the no-argument constructor uses base e.
 */
package fork.lib.math.algebra.elementary.function.v1.exp;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

public class LogFunction extends FunctionV1 {
    protected final double b;

    public LogFunction() {
        this.b = Math.E;
    }

    public LogFunction(double b) {
        this.b = b;
    }

    @Override
    public double getY(double x) {
        return Math.log(x) / Math.log(b);
    }
}
