/*
 * Checks the normal density at and away from its mean, and that ParameterEstimation fits a
 * NormalDistribution to a sample and refuses a distribution function of another kind.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

import static org.junit.Assert.assertEquals;

import fork.lib.math.applied.stat.Distribution;
import org.junit.Test;

public class NormalDistributionTest {

    @Test
    public void evaluatesAndEstimatesParameters() throws Exception {
        NormalDistribution n = new NormalDistribution(1, 2);
        assertEquals(1 / (Math.sqrt(2 * Math.PI) * 2), n.getY(1), 1e-12);
        // Two units from mu = 1 with sigma = 2 is one sigma, so the density falls by exp(-1/2).
        assertEquals(n.getY(1) * Math.exp(-0.5), n.getY(3), 1e-12);

        ParameterEstimation pe = new ParameterEstimation(new Distribution(2, 4, 6), n);
        // For the sample 2, 4, 6 the mean is 4 and sqrt((4 + 0 + 4)/2) = 2, the deviation with n-1
        // in the denominator.
        assertEquals(4, pe.funcOut.param().getMu(), 1e-12);
        assertEquals(2, pe.funcOut.param().getSigma(), 1e-12);
    }

    @Test(expected = DistributionException.class)
    public void estimationRefusesNonNormalFunction() throws Exception {
        // An anonymous DistributionFunction that is not a NormalDistribution must raise
        // DistributionException.
        new ParameterEstimation(new Distribution(2, 4, 6), new DistributionFunction(null) {
            @Override
            public double getY(double x) {
                return 0;
            }
        });
    }
}
