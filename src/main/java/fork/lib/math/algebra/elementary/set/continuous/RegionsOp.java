/*
 * Utility operations over lists of regions: ordering them by lower bound and finding the region
 * that holds a value.
 */
package fork.lib.math.algebra.elementary.set.continuous;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RegionsOp {

    public static ArrayList<Region> sortByLow(ArrayList<Region> regs) {
        // Sorting a copy leaves the caller's list order untouched; Collections.sort is stable, so
        // regions with equal low keep their relative order.
        ArrayList<Region> ret = new ArrayList<>(regs);
        Collections.sort(ret, new Comparator<Region>() {
            @Override
            public int compare(Region r1, Region r2) {
                return Double.compare(r1.low(), r2.low());
            }
        });
        return ret;
    }

    /**
     * Returns the first region that contains v, null if none does.
     */
    public static Region grepRegion(ArrayList<Region> regs, double v) {
        // A linear scan in list order, so when regions overlap the earliest one listed wins.
        for (int i = 0; i < regs.size(); i++) {
            if (regs.get(i).contains(v)) {
                return regs.get(i);
            }
        }
        return null;
    }
}
