/*
 * Runs one hard-assignment EM step: each distinct data value goes, with its whole frequency, to
 * the component with the highest weighted density. Weights and component parameters are then
 * re-estimated from those clusters. The constructor does all the work, and EM reads the new
 * weights and functions from parEstim.
 */
package fork.lib.math.applied.optim.em;

import fork.lib.math.algebra.elementary.function.v1.distr.DistributionException;
import fork.lib.math.algebra.elementary.function.v1.distr.DistributionFunction;
import fork.lib.math.algebra.elementary.function.v1.distr.ParameterEstimation;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;
import java.util.Iterator;

public class  EMCycle {

    protected Distribution data;
    protected ArrayList<DistributionFunction> funcs;
    protected ArrayList<Double> coeffs;
    public EMParameterEstimation parEstim;

    public EMCycle(Distribution data, ArrayList<DistributionFunction> funcs, ArrayList<Double> coeffs) throws DistributionException {
        this.data = data;
        this.funcs = funcs;
        this.coeffs = coeffs;
        init();
    }

    private void init() throws DistributionException {
        parEstim = new EMParameterEstimation(cluster(data, funcs, coeffs), funcs);
    }

    public static ArrayList<Distribution> cluster(Distribution data, ArrayList<DistributionFunction> funcs, ArrayList<Double> coeffs) {
        ArrayList<Distribution> ret = new ArrayList<>();
        for (int i = 0; i < funcs.size(); i++) {
            ret.add(new Distribution());
        }

        // Iterates over distinct values, so each value's full frequency lands in one cluster.
        Iterator<Double> it = data.getValueToFrequencey().keySet().iterator();
        while (it.hasNext()) {
            Double v = it.next();
            ret.get(optimalCluster(v, funcs, coeffs)).add(v, data.getValueToFrequencey().get(v));
        }
        return ret;
    }

    public static int optimalCluster(double v, ArrayList<DistributionFunction> funcs, ArrayList<Double> coeffs) {
        double max = Double.NEGATIVE_INFINITY;
        int ind = -1;

        for (int i = 0; i < funcs.size(); i++) {
            // The score is the weighted density of v under component i. Ties keep the lower index,
            // and -1 is returned when no product exceeds negative infinity, as with an empty list.
            double l = funcs.get(i).getY(v) * coeffs.get(i);
            if (l > max) {
                max = l;
                ind = i;
            }
        }

        return ind;
    }

    /**
     * Turns the clusters into new weights and functions, with index i of each output matching
     * component i.
     */
    protected class EMParameterEstimation {

        private ArrayList<Distribution> cluss;
        private ArrayList<DistributionFunction> funcs;
        public ArrayList<DistributionFunction> funcsOut;
        public ArrayList<Double> coeffsOut;

        public EMParameterEstimation(ArrayList<Distribution> cluss, ArrayList<DistributionFunction> funcs) throws DistributionException {
            this.cluss = cluss;
            this.funcs = funcs;
            init();
        }

        private void init() throws DistributionException {
            coeffsOut = new ArrayList<>();
            int size = 0;
            for (int i = 0; i < cluss.size(); i++) {
                size += cluss.get(i).size();
            }
            for (int i = 0; i < cluss.size(); i++) {
                // Each weight is the cluster's share of the total size, so sizes 30 and 10 give
                // 0.75 and 0.25; an empty cluster gets weight 0.
                coeffsOut.add((double) cluss.get(i).size() / size);
            }

            funcsOut = new ArrayList<>();
            for (int i = 0; i < cluss.size(); i++) {
                // Re-fits cluster i using the previous function at the same index as its template.
                ParameterEstimation pe = new ParameterEstimation(cluss.get(i), funcs.get(i));
                funcsOut.add(pe.funcOut);
            }
        }
    }

    //-----------------------------------------//
    //TEST FUNCTION IS HERE
    //----------------------------------------//

    public static void main(String[] args) {
        // Prints 1 because a String is always an Object.
        String text = "a";

        if (text instanceof Object) {
            System.out.println(1);
        }
    }
}
