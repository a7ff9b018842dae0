/*
 * Groups entries into regions by a number that a Quantifier computes for each entry. The
 * constructor copies the entries, stores the quantifier and then calls the init hook, and
 * getBinnedData tests every entry against every given region.
 */
package fork.lib.math.applied.stat;

import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class Binning<E> {
	protected Quantifier<E> quant;
	protected ArrayList<E> ents=new ArrayList<E>();
	public Binning(Collection<E> vs,Quantifier<E> quant) throws Exception{
		ents.addAll( vs);
		this.quant=quant;
		init();
	}
	public Binning(Collection<E> vs) throws Exception{
		// The default quantifier tries a Double cast, then an Integer cast, then parsing toString,
		// and finally falls back to the hash code, so any element yields some number.
		this(vs, new Quantifier<E>() {

			@Override
			public double quantify(E e) {
				try{
					return (double)e;
				}catch(Exception ex1){
				}
				try{
					return (int)e;
				}catch(Exception ex1){
				}
				try{
					return Double.parseDouble(e.toString());
				}catch(Exception ex1){
				}
				return (double) e.hashCode();
			}
			
		});
	}
	protected void init() throws Exception{
		
	}
	public HashMap<Region,ArrayList<E>> getBinnedData(Collection<Region> regs) throws Exception{
		HashMap<Region,ArrayList<E>> ret=new HashMap<Region,ArrayList<E>>();
		for(Region reg:regs){
			if(!ret.containsKey(reg))
				ret.put(reg, new ArrayList<E>());
			for(E e:this.ents){
				if(reg.contains(this.quant.quantify(e)))
					ret.get(reg).add(e);
			}
		}
		return ret;
	}
	public static void main(String[] args)throws Exception {
		
	}

}
