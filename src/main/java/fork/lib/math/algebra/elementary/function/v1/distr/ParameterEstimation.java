/*
 * Fits a distribution function's parameters to sample data at construction time. The given func is
 * used only for its type, which selects the estimator, and the fitted function lands in funcOut.
 * Any type other than NormalDistribution throws DistributionException.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

import fork.lib.math.applied.stat.Distribution;

public class ParameterEstimation
{
    protected Distribution distr;
    protected DistributionFunction func;
    public DistributionFunction funcOut;

    public ParameterEstimation(Distribution distr, DistributionFunction func) throws DistributionException {
        this.distr = distr;
        this.func = func;

        init();
    }

    private void init() throws DistributionException {
        if (func instanceof NormalDistribution) {
            funcOut = new NormalDistribution(NormalDistribution.estimateParameters(distr));
        } else {
            throw new DistributionException();
        }
    }
}
