/*
 * Checks that EM fits a mixture of two normals, both started at mean 0 and sigma 1, to a sample of
 * two well-separated groups.
 */
package fork.lib.math.applied.optim.em;

import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.elementary.function.v1.distr.DistributionFunction;
import fork.lib.math.algebra.elementary.function.v1.distr.NormalDistribution;
import fork.lib.math.applied.stat.Distribution;
import org.junit.Test;

public class EMTest {

    @Test
    public void fitsTwoNormals() throws Exception {
        // The groups are 0, 1, 1, 2 with mean 1 and 100, 101, 101, 101, 102 with mean 101: four
        // and five values out of nine.
        Distribution d = new Distribution(0, 1, 1, 2, 100, 101, 101, 101, 102);
        EM em = new EM(d, new DistributionFunction[]{new NormalDistribution(0, 1), new NormalDistribution(0, 1)}, null);
        EMResultEntry res = em.getOptimalResultEntry();
        assertEquals(1, res.distrs.get(0).param().getMu(), 1e-9);
        assertEquals(101, res.distrs.get(1).param().getMu(), 1e-9);
        // The mixture weights match the group shares, 4/9 and 5/9.
        assertEquals(4.0 / 9, res.coeffs.get(0), 1e-9);
        assertEquals(5.0 / 9, res.coeffs.get(1), 1e-9);
    }
}
