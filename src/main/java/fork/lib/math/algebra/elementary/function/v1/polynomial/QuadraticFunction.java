/*
 * Second-degree polynomial a·x² + b·x + c, coefficients passed highest power first.
 */
package fork.lib.math.algebra.elementary.function.v1.polynomial;

public class QuadraticFunction extends DegreeNFunction {

    public QuadraticFunction(double a, double b, double c) throws Exception {
        super(a, b, c);
    }
}
