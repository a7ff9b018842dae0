/*
 * Checks Landscape2D, a list of regions each carrying a value as its attribute: how add merges,
 * trims and drops regions, the ranges and values it reports, thresholding into parts, building
 * from points or value lists, and windowed lookups and areas through RegionBuffer and
 * Landscape2DBuffer. mixed builds one landscape that triggers every add rule at once.
 */
package fork.lib.math.analgeo.euclidean.d2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.applied.buffer.RegionBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class Landscape2DTest {

	/**
	 * Every landscape entry needs its value set as the region's attribute.
	 */
	static Region reg(double l, double h, double v) throws Exception {
		Region r = new Region(l, h);
		r.setAttribute(v);
		return r;
	}

	// [0,9] and [10,19] merge, the zero is dropped, [35,45] is trimmed to [40,45], [36,38] is covered
	static Landscape2D mixed() throws Exception {
		Landscape2D ls = new Landscape2D();
		ls.add(reg(0, 9, 1));
		ls.add(reg(10, 19, 1));
		ls.add(reg(20, 29, 0));
		ls.add(reg(30, 39, 2));
		ls.add(reg(35, 45, 3));
		ls.add(reg(36, 38, 5));
		return ls;
	}

	@Test
	public void buildsLandscapes() throws Exception {
		Landscape2D ls = mixed();
		// The x range runs from the first low to the last high, 0 to 45, so the width is 45.
		assertEquals(new Region(0, 45), ls.getXRange());
		assertEquals(45, ls.getWidth(), 0);
		// After merging and dropping the zero, the values are 1, 2 and 3, so the y range is 3 - 1
		// = 2.
		assertEquals(Arrays.asList(1.0, 2.0, 3.0), ls.getValues());
		assertEquals(1, ls.getMinValue(), 0);
		assertEquals(3, ls.getMaxValue(), 0);
		assertEquals(2, ls.getYRange(), 0);

		// Only the regions valued 2 and 3 exceed 1.5 and they are adjacent, giving one part; at
		// 0.5 the gap between 19 and 30 splits the landscape into two.
		ArrayList<Landscape2D> parts = ls.applyThreshold(1.5);
		assertEquals(1, parts.size());
		assertEquals(Arrays.asList(new Region(30, 39), new Region(40, 45)), parts.get(0));
		assertEquals(2, ls.applyThreshold(0.5).size());

		// Each point's value covers the stretch up to the next point's x, starting one past the
		// previous end; the two value-1 stretches merge into [0,20], and the last point's value 0
		// is never used.
		Landscape2D fromPoints = new Landscape2D(new ArrayList<Point>(Arrays.asList(new Point(0, 1), new Point(10, 1), new Point(20, 2), new Point(30, 0))));
		assertEquals(Arrays.asList(new Region(0, 20), new Region(21, 30)), fromPoints);
		assertEquals(Arrays.asList(1.0, 2.0), fromPoints.getValues());

		// Values pair with boundaries in the same way: 2 covers [0,10], 4 covers [11,20], and the
		// last value 5 has no stretch.
		Landscape2D fromValues = new Landscape2D(new ArrayList<Double>(Arrays.asList(2.0, 4.0, 5.0)), new ArrayList<Double>(Arrays.asList(0.0, 10.0, 20.0)));
		assertEquals(Arrays.asList(new Region(0, 10), new Region(11, 20)), fromValues);
		assertEquals(Arrays.asList(2.0, 4.0), fromValues.getValues());
	}

	@Test
	public void addDropsZeroMergesEqualNeighboursAndTrimsOverlap() throws Exception {
		Landscape2D ls = mixed();
		assertEquals(Arrays.asList(new Region(0, 19), new Region(30, 39), new Region(40, 45)), ls);
	}

	@Test
	public void buffersRegionWindowsAndAreas() throws Exception {
		Landscape2D ls = new Landscape2D();
		// Four adjacent 10-wide regions valued 2, 3, 4 and 5.
		for (int i = 0; i < 4; i++) ls.add(reg(i * 10, i * 10 + 9, i + 2));
		RegionBuffer rb = new RegionBuffer(ls);
		Landscape2DBuffer lb = new Landscape2DBuffer(ls);
		// A window returns every region it touches, and reloading with a new window returns only
		// the regions of that window.
		assertEquals(Arrays.asList(new Region(0, 9), new Region(10, 19)), rb.reloadAndGetList(new Region(5, 15)));
		assertEquals(Arrays.asList(new Region(20, 29), new Region(30, 39)), rb.reloadAndGetList(new Region(25, 35)));
		assertEquals(Arrays.asList(new Region(0, 9), new Region(10, 19)), lb.reloadAndGetList(new Region(5, 15)));
		assertEquals(Arrays.asList(new Region(20, 29), new Region(30, 39)), lb.reloadAndGetList(new Region(25, 35)));

		// Window [5,14] holds the integer positions 5..9 of the value-2 region and 10..14 of the
		// value-3 region, so 25; getAreaDouble uses the lengths 9-5 and 14-10, so 20.
		assertEquals(5 * 2 + 5 * 3, Landscape2DBuffer.getArea(ls, new Region(5, 14)), 1e-12);
		assertEquals(4 * 2 + 4 * 3, Landscape2DBuffer.getAreaDouble(ls, new Region(5, 14)), 1e-12);
		// One value for each integer position 8, 9, 10 and 11.
		assertArrayEquals(new double[]{2, 2, 3, 3}, Landscape2DBuffer.getLandscape(ls, new Region(8, 11)), 0);
	}
}
