/*
 * Limits for EMPeakDetector: the width bounds a landscape piece must meet, the cut level at which
 * recursion stops, and whether children start automatically. Width counts both ends, so the range
 * 100 to 249 has width 150 and just meets minWidth.
 */
package fork.lib.math.applied.learning.peak;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2D;

import java.util.ArrayList;

public class EMPeakDetectorParam {
	public double minWidth = 150;
	public double maxWidth = 2500;
	public double stopThr = 70;
	public boolean startRecursive = false;
	
	public boolean satisfyMin(Landscape2D data){
		ArrayList<Region> ps = data.getRegions();
		if(ps == null || ps.isEmpty()){
			return false;
		}
		Region r = data.getXRange();
		double w = r.high()-r.low()+1;
		return w>=minWidth;
	}
	
	public boolean satisfyMax(Landscape2D data){
		ArrayList<Region> ps = data.getRegions();
		if(ps == null || ps.isEmpty()){
			return false;
		}
		Region r = data.getXRange();
		double w = r.high()-r.low()+1;
		return w<=maxWidth;
	}
}
