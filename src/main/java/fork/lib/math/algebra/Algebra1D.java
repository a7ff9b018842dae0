/*
 * Finds minima, maxima, sums, means and medians of int and double values, builds numeric
 * sequences, and computes sort permutations. getIndexForOrigin copies and sorts an array, then
 * gives each original element its own slot in the sorted order. That permutation drives
 * getReversedIndexForOrigin and sortDoubles, which reorders every row of a table by the values of
 * one row. Only findBinaryStep is private, and it serves the permutation search.
 */
package fork.lib.math.algebra;

import fork.lib.base.format.collection.FormatOp1D;
import fork.lib.math.algebra.elementary.number.Int;

import java.util.ArrayList;
import java.util.Arrays;

public class Algebra1D {

  /**
   * Mode flags for sortDoubles; any value other than LOW_TO_HIGH sorts from high to low.
   */
  public static final int LOW_TO_HIGH = 0;
  public static final int HIGH_TO_LOW = 1;

  public static double minOf(double... ds){
    // Starting at positive infinity makes an empty input return positive infinity.
    double ret = Double.POSITIVE_INFINITY;
    for(int i = 0; i < ds.length; i ++)
      if(ds[i] < ret) ret = ds[i];
    return ret;
  }

  public static double minOfExcept(double v, double... ds){
    // Returns the smallest value strictly greater than v, e.g. v 2 over {1,3,5} gives 3; if no
    // value qualifies the result stays positive infinity.
    double ret = Double.POSITIVE_INFINITY;
    for(int i = 0; i < ds.length; i ++)
      if(ds[i] > v &&ds[i] < ret) ret = ds[i];
    return ret;
  }

  public static int minOf(int... is) {
    // An empty input returns Integer.MAX_VALUE.
    int ret = Integer.MAX_VALUE;
    for(int i = 0; i < is.length; i ++)
      if(is[i] < ret) ret = is[i];
    return ret;
  }

  public static double minOf(ArrayList<Double> vs){
    double ret = Double.POSITIVE_INFINITY;
    for(int i = 0; i < vs.size(); i ++ ){
      Double v = vs.get(i);
      if(v < ret) ret = v;
    }
    return ret;
  }

  public static int maxOf(int... is) {
    int ret = Integer.MIN_VALUE;
    for(int i = 0; i < is.length; i ++)
      if(is[i] > ret) ret = is[i];
    return ret;
  }

  public static double maxOf(double... ds){
    double ret = Double.NEGATIVE_INFINITY;
    for(int i = 0; i < ds.length; i ++)
      if(ds[i] > ret) ret = ds[i];
    return ret;
  }
  public static double maxOfExcept(double v, double... ds){
    // Mirror of minOfExcept: the largest value strictly below v, e.g. v 4 over {1,3,5} gives 3, or
    // negative infinity if none qualifies.
    double ret = Double.NEGATIVE_INFINITY;
    for(int i = 0; i < ds.length; i ++)
      if(ds[i] < v && ds[i] > ret) ret = ds[i];
    return ret;
  }
  public static double maxOf(ArrayList<Double> ds){
    double ret = Double.NEGATIVE_INFINITY;
    for(int i = 0; i < ds.size(); i ++ ){
      Double v = ds.get(i);
      if(v > ret) ret = v;
    }
    return ret;
  }

  public static double rangeOf(double... vs){
    // Scans the values twice, once for the maximum and once for the minimum.
    return maxOf(vs)-minOf(vs);
  }

  public static double sum(double... ds) {
    double ret = 0;
    for(int i = 0;i < ds.length; i ++)
      ret += ds[i];
    return ret;
  }
  public static double sum(ArrayList<Double> vs){
    double ret = 0;
    for(int i = 0; i < vs.size(); i ++ )
      ret += vs.get(i);
    return ret;
  }
  public static int sum(int... is) {
    int ret = 0;
    for(int i = 0; i < is.length; i ++ )
      ret += is[i];
    return ret;
  }

  public static double mean(double... ds){
    double ret = sum(ds);
    // An empty array divides zero by zero and yields NaN.
    ret = ret/ds.length;
    return ret;
  }
  public static double mean(int... is){
    // The int sum is widened to double before dividing, so {1,2} gives 1.5, not 1.
    double ret = sum(is);
    ret = ret/is.length;
    return ret;
  }
  public static double median(double... ds){
    // Sorts a clone so the caller's array keeps its order.
    double[] dss = ds.clone();
    Arrays.sort(dss);
    double ret;
    // When the remainder is zero the two middle values are averaged, e.g. {4,1,3,2} sorts to
    // {1,2,3,4} and gives (2+3)/2 = 2.5; otherwise the single middle element at (length-1)/2 is
    // returned.
    if(Int.getRemainder(dss.length, 2) ==0){
      int il = dss.length/2 -1;
      int ih = dss.length/2;
      ret = (dss[il] + dss[ih])/2;
    }else{
      int ind = (dss.length-1)/2;
      ret = dss[ind];
    }
    return ret;
  }

  public static ArrayList<Double> seq(double low, double high, double step){
    ArrayList<Double> ret = new ArrayList<>();
    // The test !(low > high) includes high itself, e.g. seq(0,1,0.5) gives 0, 0.5, 1. Repeated
    // addition can drift, so the last value may fall just short of or past high.
    for(; !(low > high) ; low += step)
      ret.add(low);
    return ret;
  }

  public static ArrayList<Double> c(double low, double high){
    // Unit-step sequence, e.g. c(2,4) gives 2.0, 3.0, 4.0.
    return seq(low,high,1);
  }



  // For each position of the sorted values, returns the index of that value in origin.
  public static int[] getIndexForOrigin(int[] origin){
    if(origin == null) return null;
    int[] s = new int[origin.length];
    System.arraycopy(origin,0,s,0,s.length);
    Arrays.sort(s);
    // Marks sorted slots already assigned: -1 is free and 1 is taken, so equal values each get a
    // distinct slot.
    int[] ind = new int[s.length];
    for(int i = 0; i < ind.length; i ++)
      ind[i] = -1;

    int[] ret = new int[s.length];
    // Binary search starts at the largest power of two not above the length, e.g. length 3 gives
    // step 2 and a first probe at index 1.
    int step = findBinaryStep(s.length);
    // Example: origin {30,10,20} sorts to {10,20,30} and gives ret {1,2,0}. For 30 the first probe
    // hits 20, the step halves to 1 and the index moves to 2.
    for(int i = 0; i < origin.length; i ++){
      int val= origin[i];
      int thisStep = step;
      int tarInd = thisStep - 1;
      while(s[tarInd] != val || ind[tarInd] != -1){
        thisStep = thisStep/2;
        if(val > s[tarInd]){
          // Shrinks the forward step so the probe never runs past the last index.
          while(tarInd + thisStep > origin.length -1)
            thisStep = thisStep/2;
          tarInd = tarInd + thisStep;
        }else if(val < s[tarInd]){
          tarInd = tarInd - thisStep;
        }else{
          // equal value already taken: pick the first unused duplicate
          int left = tarInd;
          int right = tarInd;
          while(left > 0 && s[left] == val) left --;
          while(right < s.length -1 && s[right] == val) right ++;
          int repTar = tarInd;
          for(int j = left; j <= right; j ++){
            if(s[j] == val && ind[j] == -1) {
              repTar = j; break;
            }
          }
          tarInd = repTar;
        }
      }
      // ret is indexed by sorted position and holds the original index.
      ret[tarInd] = i;
      ind[tarInd] = 1;
    }
    return ret;
  }

  public static int[] getIndexForOrigin(double[] origin){
    // Same search as the int version, on a sorted copy of double values.
    double[] s = new double[origin.length];
    for(int i = 0; i < s.length; i ++)
      s[i] = origin[i];
    Arrays.sort(s);
    int[] ind = new int[s.length];
    for(int i = 0; i < ind.length; i ++)
      ind[i] = -1;

    int[] ret = new int[s.length];
    int step = findBinaryStep(s.length);
    for(int i = 0; i < origin.length; i ++){
      double val= origin[i];
      int thisStep = step;
      int tarInd = thisStep - 1;
      
      while(s[tarInd] != val || ind[tarInd] != -1){
        thisStep = thisStep/2;
        if(val > s[tarInd]){
          while(tarInd + thisStep > origin.length -1)
            thisStep = thisStep/2;
          tarInd = tarInd + thisStep;
        }else if(val < s[tarInd]){
          tarInd = tarInd - thisStep;
        }else{
          int left = tarInd;
          int right = tarInd;
          while(left > 0 && s[left] == val) left --;
          while(right < s.length -1 && s[right] == val) right ++;
          int repTar = tarInd;
          for(int j = left; j <= right; j ++){
            if(s[j] == val && ind[j] == -1) {
              repTar = j; break;
            }
          }
          tarInd = repTar;
        }
      }
      ret[tarInd] = i;
      ind[tarInd] = 1;
    }
    return ret;
  }

  public static int[] getReversedIndexForOrigin(double[] origin){
    int[] inds = getIndexForOrigin(origin);
    int[] ret = new int[inds.length];
    // Reversing the ascending permutation lists original indices from largest value to smallest.
    for(int i = 0; i < inds.length; i ++)
      ret[inds.length-1-i] = inds[i];

    return ret;
  }


  // Largest power of two not exceeding len (at least 1).
  private static int findBinaryStep(int len){
    int ret = 1;
    while(ret < len +1){
      ret *= 2;
    }
    // The loop stops one doubling past the answer, e.g. len 5 runs 1, 2, 4, 8 and halves back to
    // 4.
    ret /= 2;
    // len 0 leaves the loop at 1, which halving turns to 0.
    if(ret ==0) ret = 1;
    return ret;
  }


  public static Object[][] sortDoubles(Object[][] obj, int ind, int mode){
    try{
      if(obj == null) return null;
      if(obj[ind] == null) return null;
      Object[][] ret = new Object[obj.length][];
      // Row ind is the sort key; its permutation is applied to every row.
      double[] d = FormatOp1D.objToDouble(obj[ind]);
      int[] inds = getIndexForOrigin(d);
      if(mode == LOW_TO_HIGH){
        for(int i = 0; i < obj.length; i ++){
          if(obj[i] == null)
            ret[i] = null;
          else{
            ret[i] = new Object[obj[i].length];
            // Each output column j takes the element whose key is j-th smallest. A row longer than
            // the key row overruns inds, and the catch below returns null.
            for(int j = 0; j < obj[i].length; j ++)
              ret[i][j] = obj[i][inds[j]];
          }
        }
      }else{
        for(int i = 0; i < obj.length; i ++){
          if(obj[i] == null) {
            ret[i] = null;
          }
          else{
            ret[i] = new Object[obj[i].length];
            for(int j = 0; j < obj[i].length; j ++){
              // Reads the permutation from its end, so column j takes the j-th largest key.
              ret[i][j] = obj[i][inds[obj[i].length-1-j]];
            }
          }
        }
      }
      return ret;
    }catch (ArrayIndexOutOfBoundsException aioobe){
      return null;
    }
  }


  public static void main(String[] args){
  }

}
