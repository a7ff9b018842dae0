/*
 * Exercises RandomInteger and RandomObject through repeated draws: values must stay within an
 * inclusive range, sets of distinct values must respect the size of the range, and objects
 * weighted by frequency must never yield a zero-frequency object. Because draws are random, the
 * tests check which values appear over many draws rather than exact values.
 */
package fork.lib.math.algebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class RandomTest {

  @Test
  public void drawsIntegersInRange() throws Exception {
    RandomInteger r = new RandomInteger(3, 7);
    for (int i = 0; i < 200; i++) {
      int v = r.randomInteger();
      // Both bounds are inclusive, so 3 and 7 may both come out.
      assertTrue(v >= 3 && v <= 7);
    }
    HashSet<Integer> set = new HashSet<>();
    // Asking for 5 distinct values from the five-value range 3..7 must return every one of them.
    for (int v : r.randomNonOverlappingSet(5)) set.add(v);
    assertEquals(new HashSet<>(Arrays.asList(3, 4, 5, 6, 7)), set);
  }

  @Test(expected = Exception.class)
  public void refusesSetLargerThanRange() throws Exception {
    // Six distinct values cannot come from a range of five, so this must throw.
    new RandomInteger(3, 7).randomNonOverlappingSet(6);
  }

  @Test(expected = Exception.class)
  public void refusesMaxBelowMin() throws Exception {
    new RandomInteger(7, 3);
  }

  @Test
  public void choosesObjectsByFrequency() throws Exception {
    List<String> os = Arrays.asList("a", "b", "c");
    HashMap<String, Double> map = new HashMap<>();
    map.put("a", 1.0);
    map.put("b", 0.0);
    map.put("c", 3.0);
    // The parallel list, the parallel arrays and the map from object to frequency describe the
    // same weights, and each must behave alike.
    List<RandomObject<String>> rs = Arrays.asList(
        new RandomObject<String>(os, Arrays.asList(1, 0, 3)),
        new RandomObject<String>(new String[]{"a", "b", "c"}, new int[]{1, 0, 3}),
        new RandomObject<String>(map));
    for (RandomObject<String> r : rs) {
      HashSet<String> seen = new HashSet<>();
      for (int i = 0; i < 300; i++) seen.add(r.randomObject());
      // Over 300 draws, b with frequency 0 must never appear, while a (weight 1 of 4) and c must
      // both turn up.
      assertEquals(new HashSet<>(Arrays.asList("a", "c")), seen);
    }
    RandomObject<String> r = new RandomObject<String>(os);
    HashSet<String> two = r.randomObjects(2);
    assertEquals(2, two.size());
    assertTrue(os.containsAll(two));
    // Asking for more objects than exist returns the whole set rather than failing.
    assertEquals(new HashSet<>(os), r.randomObjects(5));
    assertFalse(r.randomObjects(1).contains(null));
  }

  /**
   * The timeout makes the test fail rather than hang if randomObjects keeps drawing; only a and d
   * have nonzero weight, so a request for three must settle for those two.
   */
  @Test(timeout = 5000)
  public void drawsOnlyObjectsThatCanBeDrawn() throws Exception {
    RandomObject<String> r = new RandomObject<String>(Arrays.asList("a", "b", "c", "d"), Arrays.asList(1, 0, 0, 3));
    assertEquals(new HashSet<>(Arrays.asList("a", "d")), r.randomObjects(3));
  }
}
