/*
 * Checks the array helpers of Algebra1D on small literal arrays, then checks sortDoubles, which
 * reorders every row of an Object table by the values of one chosen row.
 */
package fork.lib.math.algebra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class Algebra1DTest {

  @Test
  public void computesOverArrays() {
    assertEquals(1, Algebra1D.minOf(3.0, 1.0, 2.0), 0);
    assertEquals(3, Algebra1D.maxOf(3, 1, 2));
    assertEquals(6, Algebra1D.sum(3.0, 1.0, 2.0), 0);
    assertEquals(2, Algebra1D.mean(3, 1, 2), 0);
    assertEquals(2, Algebra1D.median(3.0, 1.0, 2.0), 0);
    assertEquals(2.5, Algebra1D.median(4.0, 1.0, 3.0, 2.0), 0);
    assertEquals(Arrays.asList(1.0, 1.5, 2.0), Algebra1D.seq(1, 2, 0.5));
    // getIndexForOrigin is expected to give, for each value in ascending order, the index it had:
    // 10 sat at 1, 20 at 2 and 30 at 0.
    assertArrayEquals(new int[]{1, 2, 0}, Algebra1D.getIndexForOrigin(new int[]{30, 10, 20}));
    // With a tie, {5,1,5} gives {1,0,2}, so the two 5s keep their original order.
    assertArrayEquals(new int[]{1, 0, 2}, Algebra1D.getIndexForOrigin(new double[]{5, 1, 5}));
  }

  @Test
  public void sortsRowsByOneRowInBothOrders() {
    Object[][] obj = {{3.0, 1.0, 2.0}, {"c", "a", "b"}};
    // Row 0 drives the order and row 1 follows it, so the letters end up in the order of the
    // numbers.
    assertArrayEquals(new Object[][]{{1.0, 2.0, 3.0}, {"a", "b", "c"}}, Algebra1D.sortDoubles(obj, 0, Algebra1D.LOW_TO_HIGH));
    assertArrayEquals(new Object[][]{{3.0, 2.0, 1.0}, {"c", "b", "a"}}, Algebra1D.sortDoubles(obj, 0, Algebra1D.HIGH_TO_LOW));
  }
}
