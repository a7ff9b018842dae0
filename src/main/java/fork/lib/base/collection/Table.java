package fork.lib.base.collection;

import java.util.ArrayList;

/**
 * Rows of entries, a row an ArrayList.
 */
public class Table<E> extends ArrayList<ArrayList<E>> {

    public int rowNumber() {
        return size();
    }

    public ArrayList<E> getRow(int ind) {
        return get(ind);
    }
}
