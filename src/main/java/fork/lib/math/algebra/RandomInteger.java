/*
 * Draws uniform random integers from a closed range [min,max], one at a time or as a set of
 * distinct values. The constructor rejects max below min and precomputes the range size that both
 * draw methods use.
 */
package fork.lib.math.algebra;

import java.util.HashSet;
import java.util.Iterator;

public class RandomInteger {
  protected int min;
  protected int max;
  /**
   * Count of integers in the closed range, e.g. min 3 and max 5 give 3.
   */
  protected int diff1;

  public RandomInteger(int min, int max) throws Exception {
    this.min = min;
    this.max = max;
    if(max < min) throw new Exception();
    init();
  }

  private void init(){
    diff1 = max - min + 1;
  }

  public int randomInteger(){
    // Math.random is in [0,1), so the floored product runs from 0 to diff1-1 and every value from
    // min to max is reachable.
    return min + (int) Math.floor(Math.random() * (diff1));
  }

  public int[] randomNonOverlappingSet(int n) throws Exception {
    // More distinct values than the range holds could never be collected.
    if(n > diff1) throw new Exception();
    HashSet<Integer> vs = new HashSet<>();
    // Redraws until n distinct values exist; the output order follows HashSet iteration, not draw
    // order.
    while(vs.size() < n){
      vs.add(randomInteger());
    }
    int[] ret = new int[vs.size()];
    final Iterator<Integer> it = vs.iterator();
    int ind = 0;
    while(it.hasNext()){
      ret[ind++] = it.next();
    }
    return ret;
  }


  public static void main(String[] args) throws Exception {
    RandomInteger r = new RandomInteger(0,100);
    int[] vs = r.randomNonOverlappingSet(80);
    for(int i = 0; i < vs.length; i ++ )
      System.out.println(vs[i]);
  }


}
