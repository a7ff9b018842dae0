/*
 * Checks Distribution, a sample of values with counts: mean, variance, median, quantile boundaries
 * and subsets, threshold subsets, a kernel density estimate and log-likelihood, the values it
 * refuses, and Binning of values into regions.
 */
package fork.lib.math.applied.stat;

import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.elementary.function.v1.FunctionV1;
import fork.lib.math.algebra.elementary.function.v1.polynomial.ConstantFunction;
import fork.lib.math.algebra.elementary.set.continuous.Region;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;

public class DistributionTest {

	@Test
	public void computesSampleStatistics() throws Exception {
		Distribution d = new Distribution(1, 2, 3, 4, 10);
		assertEquals(4, d.mean(), 1e-12);
		// Mean 20/5 = 4; squared deviations 9+4+1+0+36 = 50, divided by n-1 = 4, give 12.5.
		assertEquals(12.5, d.variance(), 1e-12);
		// Two quantiles need three boundaries: the minimum, the cut at 3 and the maximum.
		assertEquals(Arrays.asList(1.0, 3.0, 10.0), d.quantileBoundaries(2));
		ArrayList<Distribution> subs = d.quantileSubsets(2);
		assertEquals(Arrays.asList(1.0, 2.0), subs.get(0).sortedKeys());
		// The cut value 3 goes to the upper subset.
		assertEquals(Arrays.asList(3.0, 4.0, 10.0), subs.get(1).sortedKeys());
		assertEquals(Arrays.asList(4.0, 10.0), d.subsetHigherThan(3).sortedKeys());
		assertEquals(Arrays.asList(3.0, 4.0, 10.0), d.subsetHigherOrEqualTo(3).sortedKeys());
		assertEquals(Arrays.asList(1.0, 2.0), d.subsetLowerThan(3).sortedKeys());
		assertEquals(Arrays.asList(1.0, 2.0), d.subsetLowerOrEqualTo(2).sortedKeys());
		assertEquals(Arrays.asList(4.0), d.subsetEqualTo(4).sortedKeys());

		// A Gaussian kernel of bandwidth 1 averaged over the five values, which the loop below
		// rebuilds by hand at x = 3.
		FunctionV1 kde = d.kernelDensityEstimation(1);
		double y = 0;
		for (double v : new double[]{1, 2, 3, 4, 10}) y += Math.exp(-Math.pow(3 - v, 2) / 2) / Math.sqrt(2 * Math.PI) / 5;
		assertEquals(y, kde.getY(3), 1e-12);
		// A constant density 0.5 gives each of the five values log 0.5.
		assertEquals(5 * Math.log(0.5), d.logLikelihood(new ConstantFunction(0.5)), 1e-12);
	}

	@Test
	public void medianIsMiddleValue() {
		assertEquals(2, new Distribution(1, 2, 3).median(), 0);
		// The median is the middle of the sorted values, 6, not the mean 37.
		assertEquals(6, new Distribution(5, 6, 100).median(), 0);
		assertEquals(2.5, new Distribution(1, 2, 3, 4).median(), 0);
		// An even count averages the two middle values: (2+3)/2 and (2+2)/2.
		assertEquals(2, new Distribution(1, 2, 2, 4).median(), 0);
	}

	@Test
	public void ignoresNaNInfiniteAndNegativeFrequency() {
		Distribution d = new Distribution(1, Double.NaN, Double.POSITIVE_INFINITY);
		// NaN, infinity and a negative count are all ignored, leaving only the 1.
		d.add(2.0, -1);
		assertEquals(1, d.size());
	}

	@Test
	public void binsValuesIntoRegions() throws Exception {
		Binning<Double> b = new Binning<Double>(Arrays.asList(1.0, 5.0, 9.0, 10.0, 15.0));
		// Each value goes to the region containing it, ends inclusive, and a region with no values
		// still gets an empty list.
		HashMap<Region, ArrayList<Double>> bins = b.getBinnedData(Arrays.asList(new Region(0, 9), new Region(10, 19), new Region(20, 29)));
		assertEquals(Arrays.asList(1.0, 5.0, 9.0), bins.get(new Region(0, 9)));
		assertEquals(Arrays.asList(10.0, 15.0), bins.get(new Region(10, 19)));
		assertEquals(0, bins.get(new Region(20, 29)).size());
	}
}
