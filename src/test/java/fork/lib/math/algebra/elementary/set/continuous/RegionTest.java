/*
 * Checks Region as a closed interval: the order of its bounds, containment, overlap, ordering,
 * distance, cloning with an attribute, and sorting and lookup through RegionsOp.
 */
package fork.lib.math.algebra.elementary.set.continuous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class RegionTest {

    @Test(expected = Exception.class)
    public void refusesLowAboveHigh() throws Exception {
        new Region(5, 4);
    }

    @Test
    public void comparesBoundsOverlapAndDistance() throws Exception {
        Region a = new Region(0, 9), b = new Region(10, 19), c = new Region(9, 12);
        // Both ends are inclusive, and 9.5 lies past the high end.
        assertTrue(a.contains(0) && a.contains(9));
        assertFalse(a.contains(9.5));
        assertFalse(a.overlapsWith(b));
        // Regions that touch at a shared end, as a and c do at 9, count as overlapping.
        assertTrue(a.overlapsWith(c) && c.overlapsWith(b));
        assertEquals(new Region(10, 12), b.overlap(c));
        assertTrue(b.higherThan(a));
        // c starts at 9, which a still includes, so c is not strictly higher.
        assertFalse(c.higherThan(a));
        assertTrue(a.lowerThan(10));
        // lowerThan needs the high end strictly below the value: 9 < 10 holds, 9 < 9 does not.
        assertFalse(a.lowerThan(9));
        // The gap from 9 to 10 is 1 either way round, and overlapping regions are 0 apart.
        assertEquals(1, a.distanceFrom(b), 0);
        assertEquals(1, b.distanceFrom(a), 0);
        assertEquals(0, a.distanceFrom(c), 0);

        a.setAttribute(2.0);
        Region ac = a.clone();
        // The clone keeps the attribute, and changing its bounds leaves the original's high at 9.
        ac.setLowHigh(0, 5);
        assertEquals(2.0, ac.attr());
        assertEquals(9, a.high(), 0);
    }

    @Test
    public void sortsAndFindsRegions() throws Exception {
        Region a = new Region(0, 9), b = new Region(10, 19);
        ArrayList<Region> regs = new ArrayList<>(Arrays.asList(b, a));
        assertEquals(Arrays.asList(a, b), RegionsOp.sortByLow(regs));
        assertEquals(b, RegionsOp.grepRegion(regs, 10));
        // 9.5 falls in the gap between [0,9] and [10,19], so no region is found and null comes
        // back.
        assertNull(RegionsOp.grepRegion(regs, 9.5));
    }
}
