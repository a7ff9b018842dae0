/*
 * Checks peak finding on step-like landscapes: EMPeakDetector chooses a threshold between the
 * baseline and the raised level, PeakDetector returns each raised stretch and joins two stretches
 * one bin apart, and HeightPeakDetector splits a stretch at a dip.
 */
package fork.lib.math.applied.learning.peak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2D;
import java.util.Arrays;
import org.junit.Test;

public class PeakDetectorTest {

	// bins of width 10 over a baseline of 2 to 4, raised to 40 to 44 over bins [l, h)
	static Landscape2D landscape(int[]... raised) throws Exception {
		Landscape2D ls = new Landscape2D();
		for (int i = 0; i < 100; i++) {
			// Cycling by i % 3 and by i % 5 means adjacent bins never carry equal values.
			double v = 2 + i % 3;
			for (int[] lh : raised) if (i >= lh[0] && i < lh[1]) v = 40 + i % 5;
			Region r = new Region(i * 10, i * 10 + 9);
			r.setAttribute(v);
			ls.add(r);
		}
		return ls;
	}

	@Test
	public void findsRaisedStretches() throws Exception {
		Landscape2D ls = landscape(new int[]{20, 40}, new int[]{60, 80});
		EMPeakDetector em = new EMPeakDetector(ls, null);
		em.start();
		// The threshold must fall between the highest baseline value 4 and the lowest raised value
		// 40.
		assertTrue(em.thr > 4 && em.thr < 40);
		assertEquals(2, em.subs.size());
		// Bins 20 to 39 span x 200 to 399.
		assertEquals(new Region(200, 399), em.subs.get(0).data.getXRange());
		assertEquals(Arrays.asList(new Region(200, 399), new Region(600, 799)), new PeakDetector(ls, null, null, null).regs);
	}

	@Test
	public void joinsStretchesWithinJoinGap() throws Exception {
		Landscape2D ls = landscape(new int[]{20, 40}, new int[]{41, 61});
		// Bin 40 is the only baseline bin between the stretches, and the expected single region
		// [200,609] shows that this one-bin gap is joined.
		assertEquals(Arrays.asList(new Region(200, 609)), new PeakDetector(ls, null, null, null).regs);
	}

	@Test
	public void heightDetectorSplitsStretchAtDip() throws Exception {
		Landscape2D ls = new Landscape2D();
		double[][] parts = {{0, 199, 20}, {200, 299, 5}, {300, 499, 20}};
		for (double[] p : parts) {
			Region r = new Region(p[0], p[1]);
			r.setAttribute(p[2]);
			ls.add(r);
		}
		HeightPeakDetectorParam par = new HeightPeakDetectorParam();
		// With baseThr 2, the 5-valued dip over 200..299 is expected to split the stretch into two
		// peaks.
		par.baseThr = 2;
		assertEquals(Arrays.asList(new Region(0, 199), new Region(300, 499)), new HeightPeakDetector(ls, par).getAllPeaks());
	}
}
