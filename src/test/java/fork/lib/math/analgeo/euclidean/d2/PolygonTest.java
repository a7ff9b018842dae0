/*
 * Checks point-in-polygon tests on a triangle, a square and a triangle with a top apex, and that
 * construction rejects repeated adjacent vertices and fewer than three vertices.
 */
package fork.lib.math.analgeo.euclidean.d2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PolygonTest {

	@Test
	public void containsPointsInside() throws Exception {
		Polygon tri = new Polygon(new double[][]{{0, 0}, {0, 10}, {5, 0}});
		// The edge from (0,10) to (5,0) is y = 10 - 2x: at x = 3 it is 4, so y 3.9 is inside; at x
		// = 4 it is 2, so y 3 is outside.
		assertTrue(tri.contains(new Point(3, 3.9)));
		assertFalse(tri.contains(new Point(4, 3)));
		Polygon sq = new Polygon(new double[][]{{0, 0}, {4, 0}, {4, 4}, {0, 4}});
		assertTrue(sq.contains(new Point(2, 2)));
		assertFalse(sq.contains(new Point(5, 2)));
		Polygon apex = new Polygon(new double[][]{{0, 0}, {4, 0}, {2, 4}});
		// Both points share the apex's x = 2: (2,1) lies inside and (2,5) lies above the apex.
		assertTrue(apex.contains(new Point(2, 1)));
		assertFalse(apex.contains(new Point(2, 5)));
	}

	@Test(expected = Exception.class)
	public void refusesIdenticalAdjacentVertices() throws Exception {
		new Polygon(new double[][]{{0, 0}, {0, 10}, {0, 10}, {5, 0}});
	}

	@Test(expected = Exception.class)
	public void refusesFewerThanThreeVertices() throws Exception {
		new Polygon(new double[][]{{0, 0}, {0, 10}});
	}
}
