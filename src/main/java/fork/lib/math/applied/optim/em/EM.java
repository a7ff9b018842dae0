/*
 * Fits a mixture of distribution functions to weighted data by repeating hard-assignment EM cycles
 * and scoring each cycle with BIC. The constructor stores the data, component templates and
 * settings, and init fills in default settings and runs start when autoStart is set. Cycle 0
 * starts from quantile-subset fits and equal weights, and every later cycle takes the weights and
 * functions of the last entry in res. Each cycle appends one EMResultEntry to res, which start
 * never clears, and getOptimalResultEntry picks the entry with the lowest BIC.
 */
package fork.lib.math.applied.optim.em;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;
import fork.lib.math.algebra.elementary.function.v1.distr.DistributionException;
import fork.lib.math.algebra.elementary.function.v1.distr.DistributionFunction;
import fork.lib.math.algebra.elementary.function.v1.distr.NormalDistribution;
import fork.lib.math.algebra.elementary.function.v1.distr.ParameterEstimation;
import fork.lib.math.algebra.elementary.function.v1.polynomial.ConstantFunction;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;

public class EM {

    protected Distribution data;
    protected DistributionFunction[] types;
    public EMParam par;
    /**
     * Grows by one entry per cycle across all start calls and is read by getOptimalResultEntry.
     */
    public ArrayList<EMResultEntry> res;

    public EM(Distribution data, DistributionFunction[] types, EMParam par) throws Exception {
        this.data = data;
        this.types = types;
        this.par = par;
        init();
    }

    private void init() throws Exception {
        if (par == null) {
            par = new EMParam();
        }
        res = new ArrayList<>();
        if (par.autoStart) {
            start();
        }
    }

    public void start() throws Exception {
        // The infinite starting value makes the first difference infinite, so cycle 0 never stops
        // on the threshold.
        double bicPrev = Double.POSITIVE_INFINITY;
        int cycle = 0;
        while (true) {
            ArrayList<DistributionFunction> distrs = (cycle == 0 ? findStartDistrs() : res.get(res.size() - 1).distrs);
            ArrayList<Double> coeffs = (cycle == 0 ? findStartCoeffs() : res.get(res.size() - 1).coeffs);
            EMCycle cyc = new EMCycle(data, distrs, coeffs);
            double bic = bic(data, cyc.parEstim.funcsOut, cyc.parEstim.coeffsOut);
            res.add(new EMResultEntry(cyc.parEstim.coeffsOut, cyc.parEstim.funcsOut, bic));
            // The loop stops only after the entry is stored, so one run adds at most maxCycle + 1
            // entries, 51 with the defaults; the threshold is compared with the change in BIC.
            if (cycle >= par.maxCycle || Math.abs(bic - bicPrev) < par.llhThr) break;
            bicPrev = bic;
            cycle++;
        }
    }

    protected ArrayList<DistributionFunction> findStartDistrs() throws EMException, DistributionException {
        ArrayList<DistributionFunction> ret = new ArrayList<>();

        // There is one quantile subset per component, and each is fitted from a fresh
        // standard-normal template; only NormalDistribution types are accepted, and any other type
        // throws EMException.
        ArrayList<Distribution> subs = data.quantileSubsets(types.length);
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof NormalDistribution) {
                ParameterEstimation pe = new ParameterEstimation(subs.get(i), new NormalDistribution(0.0, 1.0));
                ret.add(pe.funcOut);
            } else {
                throw new EMException();
            }
        }
        return ret;
    }

    protected ArrayList<Double> findStartCoeffs() throws EMException {
        ArrayList<Double> ret = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // Equal starting weights, so four components get 0.25 each.
            ret.add(1.0 / types.length);
        }

        return ret;
    }

    public static double logLikelihood(Distribution data, ArrayList<DistributionFunction> distrs, ArrayList<Double> coeffs) throws Exception {
        FunctionV1 fn = new ConstantFunction(0.0);
        for (int i = 0; i < distrs.size(); i++) {
            // Builds the mixture density as the sum of weight times component, starting from the
            // zero constant.
            fn = fn.add(distrs.get(i).multiply(new ConstantFunction(coeffs.get(i))));
        }
        return data.logLikelihood(fn);
    }

    public static double bic(Distribution data, ArrayList<DistributionFunction> distrs, ArrayList<Double> coeffs) throws Exception {
        double llh = logLikelihood(data, distrs, coeffs);
        int npar = 0;
        for (int i = 0; i < distrs.size(); i++) {
            // Each component counts its own parameters plus one for its weight, so four components
            // with two parameters each give 12.
            npar += distrs.get(i).par.npar + 1;
        }
        return -2 * llh + npar * Math.log(data.size());
    }

    public EMResultEntry getOptimalResultEntry(){
        EMResultEntry ret = null;
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < res.size(); i++) {
            EMResultEntry r = res.get(i);
            // The strict comparison keeps the earliest entry on ties, and the method returns null
            // when res is empty.
            if (r.bic < min) {
                min = r.bic;
                ret = r;
            }
        }
        return ret;
    }

    //-------------------------------------------//
    // TEST FUNCTION //
    //-------------------------------------------//

    public static void main(String[] args) throws Exception {
        // Test data as value-frequency pairs in four groups around 1, 8, 21 and 121.
        Distribution d = new Distribution();
        d.add(0.0, 8.0);
        d.add(1.0, 10.0);
        d.add(2.0, 15.0);
        d.add(7.0, 5.0);
        d.add(8.0, 8.0);
        d.add(9.0, 10.0);
        d.add(10.0, 5.0);
        d.add(20.0, 5.0);
        d.add(21.0, 10.0);
        d.add(22.0, 8.0);
        d.add(120.0, 5.0);
        d.add(121.0, 10.0);
        d.add(122.0, 8.0);

        DistributionFunction[] types = {new NormalDistribution(0.0, 1.0), new NormalDistribution(0.0, 1.0), new NormalDistribution(0.0, 1.0), new NormalDistribution(0.0, 1.0)};

        // A null setting object means defaults with autoStart on, so the constructor already runs
        // start and the call below appends a second run to res.
        EM em = new EM(d, types, null);
        em.start();
        EMResultEntry res = em.getOptimalResultEntry();
        ArrayList<Double> cs = res.coeffs;
        ArrayList<DistributionFunction> fn = res.distrs;

        for (int i = 0; i < cs.size(); i++) {
            System.out.println("## "+cs.get(i));
            fn.get(i).printParametersAfter("  ");
        }
        System.out.println(res.bic);
    }
}
