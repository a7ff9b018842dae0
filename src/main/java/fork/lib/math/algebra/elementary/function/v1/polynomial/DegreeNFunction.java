/*
 * Polynomial stored as coefficients from the highest power down, constant last, so {1, 3, 4} is x²
 * + 3x + 4. It evaluates term by term, prints itself, and differentiates into a new
 * DegreeNFunction one degree lower, so derivatives chain.
 */
package fork.lib.math.algebra.elementary.function.v1.polynomial;

import fork.lib.math.algebra.advanced.calculus.Differentiable;
import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

/**
 * n次函数
 */
public class DegreeNFunction extends FunctionV1 implements Differentiable {
    protected final double[] coeffs;

    public DegreeNFunction(double... ds) throws Exception {
        // Null or empty arrays are rejected. The array is stored without copying, so later changes
        // to it by the caller alter the function.
        if (ds == null || ds.length == 0) {
            throw new Exception();
        }
        this.coeffs = ds;
    }

    @Override
    public double getY(double x) {
        double val = 0;
        for (int i = 0; i < coeffs.length; i++) {
            // The exponent of coeffs[i]; for length 3, indices 0, 1, 2 get powers 2, 1, 0.
            double order = coeffs.length - 1 - i;

            val += coeffs[i] * Math.pow(x, order);
        }
        return val;
    }

    public void printFunction() {
        System.out.print("y = ");
        for (int i = 0; i < coeffs.length; i++) {
            int order = coeffs.length - 1 - i;

            if (i == coeffs.length - 1) {
                System.out.println(coeffs[i]);
            } else {
                // The exponent follows x directly with no caret, e.g. "1.0 * x2 + ".
                System.out.print(coeffs[i] + " * x" + order + " + ");
            }
        }
    }

    @Override
    public DegreeNFunction getDerivative() {
        // A constant's derivative is the zero constant.
        if (coeffs.length == 1) {
            try {
                return new DegreeNFunction(0);
            } catch (Exception ex) {
                return null;
            }
        }
        double[] cs = new double[coeffs.length - 1];
        for (int i = 0; i < cs.length; i++) {
            // Each coefficient is multiplied by its power and the constant term is dropped, so {1,
            // 3, 4} becomes {2, 3}.
            cs[i] = (coeffs.length - 1 - i) * coeffs[i];
        }
        try {
            return new DegreeNFunction(cs);
        } catch (Exception ex) {
            return null;
        }
    }
    public static void main(String[] args) throws Exception {
        DegreeNFunction d = new DegreeNFunction(1, 3, 4, 5, 6, 2);
        d.printFunction();
        // Five derivatives reduce the degree-5 polynomial to a constant, and the sixth prints y =
        // 0.0.
        d.getDerivative().getDerivative().getDerivative().getDerivative().getDerivative().getDerivative().printFunction();
    }
}
