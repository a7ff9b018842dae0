/*
 * Largest gap between neighbouring regions that PeakDetector.join still merges into one.
 */
package fork.lib.math.applied.learning.peak;

public class PeakDetectorParam {
	public double joinGap = 20;
}
