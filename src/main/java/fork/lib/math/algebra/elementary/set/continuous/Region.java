/*
 * Models a numeric interval whose bounds are validated on every set, so low never exceeds high.
 * Interval tests, intersection and gap distance all compare these inclusive bounds directly. The
 * attribute rides along but plays no part in comparison, equality or hashing.
 */
package fork.lib.math.algebra.elementary.set.continuous;

import java.util.Objects;

/**
 * Closed interval [low, high] carrying an attribute object.
 */
public class Region implements Cloneable {
    protected double low;
    protected double high;
    protected Object attr;

    public Region(double low, double high) throws Exception {
        setLowHigh(low, high);
    }

    public void setLowHigh(double low, double high) throws Exception {
        // Equal bounds are allowed, so [3, 3] is a single-point region with range 0.
        if (low > high) {
            throw new Exception();
        }
        this.low = low;
        this.high = high;
    }

    public double low() {
        return low;
    }
    public double high() {
        return high;
    }

    public double getRange() {
        return high - low;
    }

    public Object attr() {
        return attr;
    }
    public void setAttribute(Object attr) {
        this.attr = attr;
    }

    public boolean contains(double v) {
        return low <= v && v <= high;
    }

    public boolean overlapsWith(Region r) {
        // Shared endpoints count as overlap, so [0, 2] and [2, 5] overlap.
        return low <= r.high && r.low <= high;
    }

    /**
     * For non-overlapping inputs the computed low exceeds high and the constructor throws, e.g.
     * [0, 1] with [2, 3] gives low 2, high 1.
     */
    public Region overlap(Region r) throws Exception {
        return new Region(Math.max(low, r.low), Math.min(high, r.high));
    }

    public boolean higherThan(Region r) {
        return low > r.high;
    }

    public boolean lowerThan(double v) {
        return high < v;
    }

    public double distanceFrom(Region r) {
        if (overlapsWith(r)) {
            return 0;
        }
        // For [5, 7] against [1, 2] this region is higher, giving 5 - 2 = 3.
        return higherThan(r) ? low - r.high : r.low - high;
    }

    @Override
    public Region clone() {
        try {
            // The copy is shallow, so the attribute object is shared with the original.
            return (Region) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Region)) {
            return false;
        }
        Region r = (Region) o;
        // The attribute is ignored, so regions with the same bounds but different attributes are
        // equal.
        return low == r.low && high == r.high;
    }

    @Override
    public int hashCode() {
        return Objects.hash(low, high);
    }

    @Override
    public String toString() {
        return "[" + low + ", " + high + "]";
    }
}
