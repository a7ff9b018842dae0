/*
 * Checks Vector and Matrix arithmetic against hand-worked values, the ways of inserting values
 * into a Vector, and that size mismatches throw. Results are compared through equals, so each
 * expected value is a freshly built Vector or Matrix.
 */
package fork.lib.math.algebra.advanced.linearalgebra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatrixTest {

	@Test
	public void computesWithVectorsAndMatrices() throws Exception {
		Vector a = new Vector(1, 2, 3), b = new Vector(4, 6, 3);
		assertEquals(new Vector(5, 8, 6), a.add(b));
		assertEquals(new Vector(-3, -4, 0), a.subtract(b));
		assertEquals(new Vector(2, 4, 6), a.multiplyScalar(2));
		// Inner product 1*4 + 2*6 + 3*3 = 25; the difference (-3,-4,0) has length 5.
		assertEquals(25, a.innerProduct(b), 0);
		assertEquals(5, a.distanceTo(b), 1e-12);
		// With weight (1,0,0) only the first coordinate counts, giving |1-4| = 3.
		assertEquals(3, a.weightedDistanceTo(b, new Vector(1, 0, 0)), 1e-12);

		Matrix m = new Matrix(new double[][]{{1, 2}, {3, 4}});
		assertEquals(new Matrix(new double[][]{{1, 3}, {2, 4}}), m.transpose());
		assertEquals(-2, m.determinant(), 1e-12);
		// Expanding along the first row: 2*(3*2 - 2*1) - 0 + 1*(1*1 - 3*1) = 8 - 2 = 6.
		assertEquals(6, new Matrix(new double[][]{{2, 0, 1}, {1, 3, 2}, {1, 1, 2}}).determinant(), 1e-12);
		// Row by row: 1+2 = 3 and 3+4 = 7, the same numbers rowSums gives below.
		assertEquals(new Vector(3, 7), m.multiplyByVector(new Vector(1, 1)));
		assertEquals(new Matrix(new double[][]{{3, 4}}), m.removeRows(0));
		assertEquals(new Matrix(new double[][]{{2}, {4}}), m.removeColumns(0));
		assertEquals(new Vector(3, 7), m.rowSums());
		assertEquals(new Vector(4, 6), m.columnSums());
	}

	@Test
	public void appendsValuesAtEveryPosition() {
		Vector v = new Vector(1, 2);
		assertEquals(new Vector(9, 1, 2), v.appendValuesBefore(9));
		assertEquals(new Vector(1, 9, 2), v.appendValuesAt(1, 9));
		// An index equal to the size inserts at the end.
		assertEquals(new Vector(1, 2, 9), v.appendValuesAt(2, 9));
		// Inserting into an empty Vector gives a one-value Vector.
		assertEquals(new Vector(9), new Vector().appendValuesBefore(9));
	}

	@Test(expected = Exception.class)
	public void determinantRefusesNonSquare() throws Exception {
		new Matrix(new double[][]{{1, 2}}).determinant();
	}

	@Test(expected = Exception.class)
	public void addRefusesOtherSize() throws Exception {
		new Vector(1, 2).add(new Vector(1, 2, 3));
	}
}
