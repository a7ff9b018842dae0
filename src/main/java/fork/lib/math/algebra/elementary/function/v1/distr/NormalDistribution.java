/*
 * Normal probability density read from a NormalDistributionParam, plus a helper that fits mu and
 * sigma from a sample's mean and standard deviation.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

import fork.lib.math.applied.stat.Distribution;

public class NormalDistribution extends DistributionFunction {

    public NormalDistribution(DistributionParam par) {
        super(par);
    }
    public NormalDistribution(double mu, double sigma) {
        super(new NormalDistributionParam(mu, sigma));
    }

    @Override
    public double getY(double x) {
        // par must be a NormalDistributionParam or the cast throws ClassCastException. At x = mu
        // with sigma 1 the density is 1/sqrt(2π), about 0.3989.
        double mu = ((NormalDistributionParam)par).mu, sigma = ((NormalDistributionParam)par).sigma;
        return (1 / (Math.sqrt(2 * Math.PI) * sigma))
                * Math.exp(-(Math.pow(x - mu, 2) / (2 * Math.pow(sigma, 2))));
    }

    public static DistributionParam estimateParameters(Distribution d) {
        return new NormalDistributionParam(d.mean(), d.standartDeviation());
    }

}
