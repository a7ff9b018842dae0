/*
 * Mean and standard deviation of a normal distribution as public mutable fields; the constructor
 * sets npar to 2.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

public class NormalDistributionParam extends DistributionParam {
    public double mu;
    public double sigma;

    public NormalDistributionParam(double mu, double sigma) {
        this.mu = mu;
        this.sigma = sigma;
        npar = 2;
    }

    @Override
    public void print() {
        System.out.println("mu: " + mu + "  sigma: " + sigma);
    }
}
