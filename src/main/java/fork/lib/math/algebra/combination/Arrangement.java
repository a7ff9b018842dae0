/*
 * Generates every ordering of a list's elements, building all permutations eagerly when iteration
 * starts. Each recursion level moves one remaining element onto a cloned prefix, so n elements
 * yield n! lists, with repeats when elements are equal.
 */
package fork.lib.math.algebra.combination;

import java.util.ArrayList;
import java.util.Iterator;

public class Arrangement<V> implements Iterable {
    protected ArrayList<V> vs;

    public Arrangement(ArrayList<V> vs) {
        this.vs = vs;
    }

    @Override
    public Iterator iterator() {
        ArrayList<ArrayList<V>> alls = new ArrayList<>();
        append(alls, new ArrayList<V>(), (ArrayList<V>) vs.clone());
        return alls.iterator();
    }

    protected void append(ArrayList<ArrayList<V>> alls, ArrayList<V> seq, ArrayList<V> rest) {
        // An empty input list still yields exactly one empty ordering.
        if (rest.isEmpty()) {
            alls.add(seq);
        } else {
            for (int i = 0; i < rest.size(); i++) {
                ArrayList<V> nseq = (ArrayList<V>) seq.clone();
                nseq.add(rest.get(i));
                ArrayList<V> nrest = (ArrayList<V>) rest.clone();
                nrest.remove(i);
                append(alls, nseq, nrest);
            }
        }
    }

}
