/*
 * Abstract one-variable real function defined only by getY, with combinators that wrap existing
 * functions in anonymous subclasses. Sums, products, compositions and reciprocals keep references
 * to their operands and evaluate them on each getY call. Constant arithmetic goes through
 * ConstantFunction, whose checked constructor forces try blocks that return null on failure.
 * getRange estimates an interval's image by sampling.
 */
package fork.lib.math.algebra.elementary.function.v1;

import fork.lib.math.algebra.elementary.function.Function;
import fork.lib.math.algebra.elementary.function.v1.polynomial.ConstantFunction;
import fork.lib.math.algebra.elementary.set.continuous.Region;

public abstract class FunctionV1 extends Function{
    public abstract double getY(double x);

    /**
     * 取函数值域
     */
    public Region getRange(Region xs) {
        // Samples in 1000 equal steps. For low 0 and high 10 the step is 0.01, and the loop stops
        // before reaching high.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        int sts = 1000; // 步数
        double s = xs.getRange() / sts;

        for (double xp = xs.low(); xp < xs.high(); xp += s) {
            double yp = this.getY(xp);
            if (yp > max) max = yp;
            if (yp < min) min = yp;
        }
        // Both extremes are widened by one x step. With s 0.01, a sampled span of [2, 5] becomes
        // [1.99, 5.01].
        min -= s;
        max += s;

        // If Region's constructor throws, the caller receives null instead of an exception.
        try {
            return new Region(min, max);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Array form of getRange: samples the x interval and returns {low, high} of the resulting y
     * region.
     */
    public double[] getRange(double xl, double xh) throws Exception {
        Region r = new Region(xl, xh);
        Region ys = this.getRange(r);
        return new double[]{ys.low(), ys.high()};
    }

    public FunctionV1 add(FunctionV1 fn) {
        // ft captures the outer function, because inside the anonymous class this refers to the
        // new function.
        FunctionV1 ft = this;
        return new FunctionV1() {
            @Override
            public double getY(double x) {
                return ft.getY(x) + fn.getY(x);
            }
        };
    }
    public FunctionV1 add(double v) {
        try {
            // 常数函数
            return this.add(new ConstantFunction(v));
        } catch (Exception e) {
        }
        return null;
    }
    /**
     * Reuses add with the negated constant, so f.subtract(2) evaluates f(x) + (-2).
     */
    public FunctionV1 subtract(double v) {
        try {
            // 常数函数
            return this.add(new ConstantFunction(-v));
        } catch (Exception e) {
        }
        return null;
    }


    public FunctionV1 multiply(FunctionV1 fn) {
        FunctionV1 ft = this;
        return new FunctionV1() {
            @Override
            public double getY(double x) {
                return ft.getY(x) * fn.getY(x);
            }
        };
    }
    public FunctionV1 multiply(double v) {
        try {
            return this.multiply(new ConstantFunction(v));
        } catch (Exception ex) {
        }
        return null;
    }
    public FunctionV1 divideBy(double v) {
        // Multiplies by the constant 1 / v; with v 0 the factor is infinite.
        try {
            return this.multiply(new ConstantFunction(1 / v));
        } catch (Exception ex) {
        }
        return null;
    }

    /** 复合函数 **/
    public FunctionV1 functionOf(FunctionV1 fn) {
        // Composition is this applied after fn. For this = exp and fn = 2x, the value at 1 is e^2.
        FunctionV1 ft = this;
        return new FunctionV1() {
            @Override
            public double getY(double x) {
                return ft.getY(fn.getY(x));
            }
        };
    }

    /** 倒数函数 **/
    public FunctionV1 reciprocal() {
        FunctionV1 ft = this;
        return new FunctionV1() {
            @Override
            public double getY(double x) {
                // At points where ft is 0, double division yields an infinity.
                return 1 / ft.getY(x);
            }
        };
    }
}
