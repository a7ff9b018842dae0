/*
 * Immutable-by-accessor holder of two values of independent types, with value-based equality and
 * hashing so pairs can serve as map keys or set members.
 */
package fork.lib.base.collection;

import java.util.Objects;

public class Pair<A, B> {
    protected A a;
    protected B b;

    public Pair(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A a() {
        return a;
    }
    public B b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        // Objects.equals treats two nulls as equal, so a pair of nulls matches another pair of
        // nulls.
        return Objects.equals(a, p.a) && Objects.equals(b, p.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
