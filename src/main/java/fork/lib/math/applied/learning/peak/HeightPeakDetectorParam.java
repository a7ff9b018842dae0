/*
 * Settings for HeightPeakDetector: the number of height levels tried, the base cut and the minimum
 * peak width. clone copies every field, since all of them are primitives.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.algebra.elementary.set.continuous.Region;

public class HeightPeakDetectorParam implements Cloneable {
	public int nheight = 10;
	public int joinGapLen = 50;
	public double baseThr = 0.0;
	public double minWidth = 100;
	
	public boolean satisfyMin(Region r){
		double w = r.high()-r.low()+1;
		return w>=minWidth;
	}
	
	@Override
	public HeightPeakDetectorParam clone() throws CloneNotSupportedException{
		return (HeightPeakDetectorParam) super.clone();
	}
}
