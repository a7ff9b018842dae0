/*
 * Degree-zero polynomial holding the single coefficient c.
 */
package fork.lib.math.algebra.elementary.function.v1.polynomial;

public class ConstantFunction extends DegreeNFunction {
    public ConstantFunction(double c) throws Exception {
        super(c);
    }
}
