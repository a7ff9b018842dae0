/*
 * Checked exception thrown by EM when a component type is not a NormalDistribution.
 */
package fork.lib.math.applied.optim.em;

public class EMException extends Exception {
}
