/*
 * Straight line y = k·x + b as a two-coefficient polynomial, with slope and intercept accessors
 * and a factory for the line through two points.
 */
package fork.lib.math.algebra.elementary.function.v1.polynomial;

import fork.lib.math.algebra.elementary.function.Function;
import fork.lib.math.analgeo.euclidean.d2.Point;

public class LinearFunction extends DegreeNFunction {

    public LinearFunction(double k, double b) throws Exception {
        super(k, b);
    }

    public double k() {
        return coeffs[0];
    }
    public double b() {
        return coeffs[1];
    }

    public static Function line(Point pa, Point pb) throws Exception {
        // Equal first coordinates leave the slope undefined, so a constant of that coordinate is
        // returned. Otherwise (1,2) and (3,6) give k 2 and b 0.
        if (pa.a().doubleValue() == pb.a().doubleValue()) {
            return new ConstantFunction(pa.a());
        }
        double k = (pb.b()- pa.b()) / (pb.a() - pa.a());
        double b = pb.b() - k * pb.a();
        return new LinearFunction(k, b);
    }

}
