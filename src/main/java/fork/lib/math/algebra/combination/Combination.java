/*
 * Enumerates tuples in three independent ways. getCombination lists every length-len sequence
 * drawn from vs with repetition. indexArrangementExactLength counts through a mixed-radix
 * odometer. combination picks n-of-len index subsets in ascending order. Only getCombination uses
 * the instance fields; the static methods share no state.
 */
package fork.lib.math.algebra.combination;

import java.util.ArrayList;

public class Combination<V> {
    protected V[] vs;
    protected int len;

    public Combination(V[] vs, int len) {
        this.vs = vs;
        this.len = len;
    }

    public ArrayList<ArrayList<V>> getCombination() {
        ArrayList<ArrayList<V>> alls = new ArrayList<>();
        ArrayList<V> seq = new ArrayList<>();
        append(alls, seq, 0);
        return alls;
    }

    protected void append(ArrayList<ArrayList<V>> alls, ArrayList<V> seq, int ind) {
        // Every branch clones the prefix so siblings never share a list. For 4 values and len 6
        // this produces 4^6 = 4096 lists, and len 0 gives one empty list.
        if (ind >= len) {
            alls.add(seq);
        } else {
            for (int i = 0; i < vs.length; i++) {
                ArrayList<V> nseq = (ArrayList<V>)seq.clone();
                nseq.add(vs[i]);
                append(alls, nseq, ind + 1);
            }
        }
    }

    /**
     * Counts like an odometer where digit i runs 0..lens[i]-1, last digit fastest. For lens {2,3}
     * it yields [0,0],[0,1],[0,2],[1,0],[1,1],[1,2], and stops when the first digit reaches 2.
     * Each entry is cloned because inds is mutated in place.
     */
    public static ArrayList<int[]> indexArrangementExactLength(int... lens) {
        ArrayList<int[]> ret = new ArrayList<>();
        int[] inds = new int[lens.length];
        for (int i = 0; i < inds.length; i++) {
            inds[i] = 0;
        }

        while (inds[0] <= lens[0] - 1) {
            ret.add(inds.clone());
            inds[inds.length - 1]++;
            for (int i = inds.length - 1; i > 0; i--) {
                if (inds[i] > lens[i] - 1) {
                    inds[i-1]++;
                    inds[i] = 0;
                }
            }
        }

        return ret;
    }

    /**
     * Returns an empty result for n > len and a single empty list for n == 0. Otherwise len 4, n 2
     * gives [0,1],[0,2],[0,3],[1,2],[1,3],[2,3].
     */
    public static ArrayList<ArrayList<Integer>> combination(int len, int n) {
        ArrayList<ArrayList<Integer>> ret = new ArrayList<>();
        if (n > len) return ret;
        if (n == 0) { ret.add(new ArrayList<>()); return ret; }
        ArrayList<Integer> all = new ArrayList<>();
        for (int i = 0; i < len; i++) all.add(i);
        ArrayList<Integer> exist = new ArrayList<>();
        addCombination(ret, all, exist, n);
        return ret;
    }

    /**
     * Splits on the first remaining index: either it joins exist with n-1 left to pick, or it is
     * dropped with n unchanged. Since n never exceeds inds.size(), the drop branch always leaves
     * enough indices. The base cases stop when every remaining index must be taken or only one
     * more is needed.
     */
    private static void addCombination(ArrayList<ArrayList<Integer>> ret, ArrayList<Integer> inds, ArrayList<Integer> exist, int n) {
        if (n == inds.size()) {
            ArrayList<Integer> ec = (ArrayList<Integer>) exist.clone();
            for (int i = 0; i < inds.size(); i++) { ec.add(inds.get(i)); }
            ret.add(ec);
        } else if (n == 1) {
            for (int i = 0; i < inds.size(); i++) {
                ArrayList<Integer> ec = (ArrayList<Integer>) exist.clone();
                ec.add(inds.get(i));
                ret.add(ec);
            }
        } else {
            ArrayList<Integer> ec = (ArrayList<Integer>) exist.clone();
            ArrayList<Integer> ic = (ArrayList<Integer>)inds.clone();
            ec.add(ic.get(0));
            ic.remove(0);
            addCombination(ret, ic, ec, n - 1);
            ArrayList<Integer> ec1 = (ArrayList<Integer>) exist.clone();
            ArrayList<Integer> ic1 = (ArrayList<Integer>)inds.clone();
            ic1.remove(0);
            addCombination(ret, ic1, ec1, n);
        }
    }

    /**
     * Prints the count, then every length-6 sequence over the four characters, one per line.
     */
    public static void main(String[] args) {
        Combination<Character> cs = new Combination<>(new Character[]{'A', 'T', 'C', 'G'}, 6);
        ArrayList<ArrayList<Character>> alls = cs.getCombination();
        System.out.println(alls.size());
        for (int i = 0; i < alls.size(); i++) {
            ArrayList<Character> vs = alls.get(i);
            for (int j = 0; j < vs.size(); j++) {
                System.out.print(vs.get(j));
            }
            System.out.println();
        }
    }
}
