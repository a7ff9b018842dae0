/*
 * Picks objects at random with probability proportional to their weights. Each constructor fills
 * objFreq and then calls init, which splits [0,1] into consecutive Regions, one per object. Each
 * Region is recorded in keys and mapped to its object in regObj. randomObject draws a uniform
 * number and looks up the Region holding it, and randomObjects repeats that draw to collect
 * distinct objects.
 */
package fork.lib.math.algebra;

import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.algebra.elementary.set.continuous.RegionsOp;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RandomObject<O> {

  /**
   * Weight per object; duplicate objects keep only the last weight given.
   */
  protected HashMap<O, Double> objFreq = new HashMap<>();

  /**
   * Regions in ascending order; regObj maps each back to its object.
   */
  protected ArrayList<Region> keys = new ArrayList<>();
  protected HashMap<Region, O> regObj = new HashMap<>();

  public RandomObject(List<O> objs, List freqs) throws Exception {
    // With no weights, every object gets weight 1. Otherwise the type of the first weight decides
    // whether all weights are read as Double or as Integer.
    if(freqs == null){
      freqs = new ArrayList<>();
      for(int i = 0 ; i < objs.size(); i ++)
        freqs.add(1);
    }
    if(freqs.get(0) instanceof Double){
      for(int i = 0; i < objs.size(); i ++)
        objFreq.put(objs.get(i), (Double) freqs.get(i));
    }else{
      for(int i = 0; i < objs.size(); i ++)
        objFreq.put(objs.get(i), Double.valueOf((Integer)freqs.get(i)));
    }
    init();
  }

  public RandomObject(O[] os, int[] fs) throws Exception {
    for(int i = 0; i < os.length; i ++){
      objFreq.put(os[i],(double)fs[i]);
    }
    init();
  }

  public RandomObject(Collection<O> os) throws Exception {
    Iterator<O> it = os.iterator();
    while(it.hasNext()){
      O o = it.next();
      objFreq.put(o,1.0);
    }
    init();
  }

  public RandomObject(HashMap<O,Double> map) throws Exception {
    // Keeps the caller's map itself, so later changes to it are shared with this object.
    objFreq = map;
    init();
  }

  // Splits [0,1] into consecutive regions, one per object, sized by its relative frequency.
  protected void init() throws Exception {
    Distribution dis = new Distribution();
    Iterator<O> it = objFreq.keySet().iterator();
    while(it.hasNext()) dis.add(objFreq.get(it.next()));
    // Total weight, used to turn each weight into a share of [0,1].
    double sum = dis.sum();
    double low = 0;
    Object[] os = new Object[objFreq.size()];
    objFreq.keySet().toArray(os);
    for(int i = 0; i < os.length; i ++){
      O o = (O) os[i];
      // The last object's Region ends at exactly 1, so rounding in the shares leaves no gap.
      // Example: weights 1 and 3 give [0,0.25] and [0.25,1].
      if(i == os.length- 1){
        final Region acreg = new Region(low,1);
        keys.add(acreg);
        regObj.put(acreg,o);
        break;
      }else{
        final double acfr = objFreq.get(o)/sum;
        final Region acreg = new Region(low,low+acfr);
        keys.add(acreg);
        regObj.put(acreg,o);
        low += acfr;
      }
    }
    final Region lastk = keys.get(keys.size() -1);
    lastk.setLowHigh(lastk.low(),1);
  }

  public O randomObject() throws Exception {
    final double r = Math.random();
    Region kreg  = RegionsOp.grepRegion(keys, r);
    // Prints the draw and the Region when no object maps to it; null is then returned.
    if(regObj.get(kreg) == null){
      System.out.print(r+"    ");
      System.out.println(kreg);
    }
    return regObj.get(kreg);
  }

  public HashSet<O> randomObjects(int n) throws Exception {
    // Asking for at least as many objects as exist returns all of them without drawing.
    if(n >= objFreq.keySet().size()){
      HashSet<O> ret = new HashSet<>();
      ret.addAll(objFreq.keySet());
      return ret;
    }
    HashSet<O> ret = new HashSet<>();
    int m = 0;
    // m counts objects with positive weight. The loop waits for at most min(n, m) distinct
    // objects, since zero-weight objects get zero-width Regions.
    for(O o : objFreq.keySet()) if(objFreq.get(o) > 0) m ++;
    while(ret.size() < Math.min(n, m)){
      final O r = this.randomObject();
      if(!ret.contains(r))
        ret.add(r);
    }
    return ret;
  }

  public static void main(String[] args) throws Exception {
  }


}
