/*
 * Holds one EM cycle's output: the component weights and fitted functions, index-matched, plus the
 * BIC computed from them; EM keeps these entries in res.
 */
package fork.lib.math.applied.optim.em;

import fork.lib.math.algebra.elementary.function.v1.distr.DistributionFunction;

import java.util.ArrayList;

public class EMResultEntry {

    public ArrayList<Double> coeffs;
    public ArrayList<DistributionFunction> distrs;
    public double bic;

    public EMResultEntry(ArrayList<Double> coeffs, ArrayList<DistributionFunction> distrs, double bic){
        this.coeffs = coeffs;
        this.distrs = distrs;
        this.bic = bic;
    }


}
