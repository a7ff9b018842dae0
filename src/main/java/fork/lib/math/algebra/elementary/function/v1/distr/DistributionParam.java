/*
 * Base for distribution parameter sets; npar counts parameters and subclasses supply print. The mu
 * and sigma accessors give real values only for NormalDistributionParam, and NaN for any other
 * subclass.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

public abstract class DistributionParam {
    public int npar = 0; // 参数数量

    public abstract void print();
    public void printAfter(String s) {
        // The prefix has no newline, so it shares a line with print's output.
        System.out.print(s);
        this.print();
    }

    public static double getMu(DistributionParam par) {
        if (par instanceof NormalDistributionParam) {
            return ((NormalDistributionParam) par).mu;
        }
        return Double.NaN;
    }
    public double getMu() {
        return getMu(this);
    }

    public double getSigma() {
        return getSigma(this);
    }
    public static double getSigma(DistributionParam par) {
        if (par instanceof NormalDistributionParam) {
            return ((NormalDistributionParam) par).sigma;
        }
        return Double.NaN;
    }
}
