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
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
