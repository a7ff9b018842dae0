/*
 * Checks three ways of enumerating index sequences, namely every sequence with repetition, a
 * fixed-length index arrangement and unordered subsets, plus the Arrangement iterator over
 * permutations, each in a fixed lexicographic order.
 */
package fork.lib.math.algebra.combination;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class CombinationTest {

    @Test
    public void buildsCombinations() {
        // Every length-2 sequence over {a,b}, repeats allowed, in lexicographic order.
        assertEquals(Arrays.asList(Arrays.asList('a', 'a'), Arrays.asList('a', 'b'), Arrays.asList('b', 'a'), Arrays.asList('b', 'b')),
                new Combination<Character>(new Character[]{'a', 'b'}, 2).getCombination());

        // Six index pairs are expected, with {0,2} directly followed by {1,0}, so the last
        // position changes fastest.
        ArrayList<int[]> inds = Combination.indexArrangementExactLength(2, 3);
        assertEquals(6, inds.size());
        assertArrayEquals(new int[]{0, 2}, inds.get(2));
        assertArrayEquals(new int[]{1, 0}, inds.get(3));

        // combination(4,2) lists the C(4,2) = 6 ascending pairs from 0..3 in lexicographic order.
        assertEquals(Arrays.asList(Arrays.asList(0, 1), Arrays.asList(0, 2), Arrays.asList(0, 3), Arrays.asList(1, 2), Arrays.asList(1, 3), Arrays.asList(2, 3)),
                Combination.combination(4, 2));
        // Choosing 3 from 2 yields an empty list rather than an error.
        assertEquals(0, Combination.combination(2, 3).size());
    }

    @Test
    public void iteratesEveryArrangement() {
        // The iterator yields all 3! = 6 orders, in lexicographic order of the input positions.
        assertEquals(Arrays.asList("abc", "acb", "bac", "bca", "cab", "cba"), arrangements("a", "b", "c"));
        // A single element has exactly one arrangement.
        assertEquals(Arrays.asList("a"), arrangements("a"));
    }

    /**
     * Joins each arrangement into one string so whole orderings can be compared as a list.
     */
    private static List<String> arrangements(String... vs) {
        List<String> ret = new ArrayList<>();
        Iterator it = new Arrangement<String>(new ArrayList<>(Arrays.asList(vs))).iterator();
        while (it.hasNext()) {
            ArrayList<String> a = (ArrayList<String>) it.next();
            ret.add(String.join("", a));
        }
        return ret;
    }
}
