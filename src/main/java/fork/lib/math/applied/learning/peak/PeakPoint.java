/*
 * A Point holding a position and value, passed straight to Point's constructor.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.analgeo.euclidean.d2.Point;

public class PeakPoint extends Point {

	public PeakPoint(double pos, double v) {
		super(pos, v);
	}
}
