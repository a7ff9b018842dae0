/*
 * Function whose shape is set by a DistributionParam. Subclasses read the public par field in
 * getY, and printing delegates to that parameter object.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;

public abstract class DistributionFunction extends FunctionV1 {
    public DistributionParam par;

    public DistributionFunction(DistributionParam par) {
        this.par = par;
    }

    public DistributionParam param() {
        return par;
    }

    public void printParameters() {
        par.print();
    }
    public void printParametersAfter(String s) {
        par.printAfter(s);
    }
}
