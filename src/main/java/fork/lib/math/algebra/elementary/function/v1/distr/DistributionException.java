/*
 * Checked exception thrown when ParameterEstimation receives a distribution type it cannot fit.
 */
package fork.lib.math.algebra.elementary.function.v1.distr;

public class DistributionException extends Exception {
}
