/*
 * Counts occurrences of finite double values and computes summary statistics from those counts.
 * Frequencies live in the inherited map cs, so each statistic weights a distinct value by its
 * count instead of scanning a list. Every add path ends in add(Double,int), which drops NaN and
 * infinite values, and subsets are built by feeding matching entries back through it.
 */
package fork.lib.math.applied.stat;

import fork.lib.math.algebra.Algebra1D;
import fork.lib.math.algebra.advanced.linearalgebra.Vector;
import fork.lib.math.algebra.elementary.function.v1.FunctionV1;
import fork.lib.math.algebra.elementary.function.v1.distr.NormalDistribution;
import fork.lib.math.algebra.elementary.function.v1.polynomial.ConstantFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class Distribution extends FrequencyCount<Double>    {
	public Distribution(double ... ds) {
		this();
		this.add(ds);
	}
	/**
	 * The inherited constructor adds each element through add(Double), so NaN and infinite entries
	 * are dropped here too.
	 */
	public Distribution(Double ... ds) {
		super(ds);
	}

	public Distribution(Collection<Double> ds) {
		super(ds);
	}

	public Distribution() {
	}
	public HashMap<Double,Integer> getValueToFrequencey(){
		return super.getFrequencyCounts();
	}
	@Override
	public void add(Double v){
		if(v.isNaN()||v.isInfinite()){
			return;
		}
		super.add(v);
	}
	public void add(double ... vs ){
		if(vs==null)return;
		for(int i=0;i<vs.length;i++)
			this.add(vs[i]);
	}
	@Override
	public void remove(Double v){
		if(v.isNaN()||v.isInfinite())
			return;
		super.remove(v);
	}
	/**
	 * A negative count is reported on standard error and ignored, while a count of zero still
	 * creates the key with frequency zero.
	 */
	@Override
	public void add(Double v,int f){
		if(f<0){
			System.err.println("Negative frequency: "+f);
			return ;
		}
		if(v.isInfinite()||v.isNaN()){
			return;
		}
		if(!cs.containsKey(v)){
			cs.put(v, 0);
		}
		cs.put(v, cs.get(v)+f);
	}
	public void add(Distribution d){
		ArrayList<Double> vs=d.keys();
		for(Double v:vs){
			this.add(v,d.getFrequencyFor(v));
		}
	}
	public boolean isEmpty() {
		return cs.isEmpty();
	}
	public double min(){
		return Algebra1D.minOf(this.keys());
	}
	public double max(){
		return Algebra1D.maxOf(this.keys());
	}
	protected int[] values(){
		Iterator<Integer> it=cs.values().iterator();
		int[] vs=new int[cs.keySet().size()];
		int ind=0;
		while(it.hasNext()){
			Integer v=it.next();
			vs[ind]=v;
			ind++;
		}
		return vs;
	}
	/**
	 * Expands each distinct value into as many copies as its count, so {2→3} gives 2,2,2, and the
	 * order follows the map, not sorted order.
	 */
	public double[] getDoubles(){
		Iterator<Double> it=cs.keySet().iterator();
		ArrayList<Double> vs=new ArrayList<Double>();
		while(it.hasNext()){
			Double v=it.next();
			Integer fr=cs.get(v);
			for(int i=0;i<fr;i++)
				 vs.add(v);
		}
		double[] ret=new double[vs.size()];
		for(int i=0;i<vs.size();i++){
			ret[i]=vs.get(i);
		}
		return ret;
	}
	
	public int getFrequencyFor(double v){
		if(!cs.containsKey(v))
			return 0;
		return cs.get(v);
	}

	public double range(){
		return new Vector(sortedKeys()).range();
	}
	public double sum(){
		Iterator<Double> it=cs.keySet().iterator();
		double ret=0;
		while(it.hasNext()){
			Double v=it.next();
			Integer f=cs.get(v);
			ret+=v*f;
		}
		return ret;
	}
	/**
	 * This counts every observation, including repeats, not the number of distinct values.
	 */
	public int size(){
		return Algebra1D.sum(values());
	}
	public double mean(){
		return sum()/size();
	}
	/**
	 * Walks the sorted values with a running count. low is the first value whose running count
	 * passes size/2-1, and the result comes from the first value past size/2. For 1,2,3,4,
	 * indTar=2, low=2 and the result is (2+3)/2=2.5. For 1,2,3 it is 2. Empty data gives negative
	 * infinity.
	 */
	public double median(){
		int indTar=size()/2;
		ArrayList<Double> vs=sortedKeys();
		int ind=0;
		double ret= Double.NEGATIVE_INFINITY;
		double low= Double.NaN;
		for(Double v:vs){
			ind+=cs.get(v);
			if(Double.isNaN(low) && ind>indTar-1)
				low=v;
			if(ind>indTar){
				ret=(size()%2==0) ? (low+v)/2 : v;
				break;
			}
		}
		return ret;
	}
	
	/**
	 * Sample variance with divisor size-1, clamped to 1 so a single value gives 0. For 1..5 the
	 * mean is 3, the squared deviations sum to 10, and 10/4 is 2.5.
	 */
	public double variance(){
		double m= mean();
		int s=size()-1;
		if(s<=0)
			s=1;
		double ret=0;
		Iterator<Double> it=cs.keySet().iterator();
		while(it.hasNext()){
			Double v=it.next();
			Integer f=cs.get(v);
			ret+=Math.pow(v-m,2)*f;
		}
		ret/=s;
		return ret;
		
	}
	public double standartDeviation(){
		return Math.sqrt(variance());
	}
	/**
	 * Each distinct value adds the log of func at that value, times its frequency, so a zero
	 * density yields negative infinity.
	 */
	public double logLikelihood(FunctionV1 func){
		double llh=0;
		Iterator<Double> it=cs.keySet().iterator();
		while(it.hasNext()){
			Double v=it.next();
			Integer f=cs.get(v);
			double lh=func.getY(v);
			llh+=Math.log(lh)*f ;
		}
		return llh;
	}
	 /**
	  * Adds one normal curve of width sigma per distinct value, weighted by its share of size(),
	  * so the weights sum to one. Any failure is printed and null is returned.
	  */
	 public  FunctionV1 kernelDensityEstimation(double sigma){
		try{
			FunctionV1 fn=new ConstantFunction(0.0);
			Iterator<Double> it=cs.keySet().iterator();
			while(it.hasNext()){
				Double v=it.next();
				Integer f=cs.get(v);
				double coeff=(double)f/size();
				fn=fn.add(new NormalDistribution(v.doubleValue(), sigma)
										.multiply(new ConstantFunction(coeff)));
			}
			return fn;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	 }
	/**
	 * For each cumulative probability i/invs, walks the sorted values until the running share
	 * exceeds it and takes the last value consumed. For 1,2,3,4 with invs=2 this gives 1, 3, 4. A
	 * non-positive invs returns null.
	 */
	public ArrayList<Double> quantileBoundaries(int invs){
		if(invs<=0)
			return null;
		ArrayList<Double> probs=new ArrayList<Double>();
		for(int i=0;i<invs+1;i++){
			probs.add((double)i/invs);
		}
		ArrayList<Double> vs=this.sortedKeys();
		double accf=0;
		int size=size();
		int ind=0;
		ArrayList<Double> ret=new ArrayList<Double>();
		for(int i=0;i<probs.size();i++){
			double prob=probs.get(i);
			while(ind<vs.size()&&accf<=prob){
				accf+=(double)this.cs.get( vs.get(ind))/size;
				ind++;
			}
			ret.add(vs.get(ind-1));
		}
		return ret;
	}
	
	public ArrayList<Distribution> quantileSubsets(int invs){
		ArrayList<Double> bd=this.quantileBoundaries(invs);
		ArrayList<Distribution> ret=new ArrayList<Distribution>();
		for(int i=0;i<bd.size()-1;i++){
			// Only the last interval includes its upper boundary, so earlier intervals are
			// half-open and the maximum falls in the final subset.
			boolean inc=i==bd.size()-2;
			ret.add(subset(bd.get(i), bd.get(i+1),true,inc));
		}
		return ret;
	}
	/**
	 * lowInc and highInc choose closed or open ends, and frequencies are copied unchanged into the
	 * new Distribution.
	 */
	public Distribution subset(double low ,double high,boolean lowInc,boolean highInc){
		Iterator<Double> it=cs.keySet().iterator();
		Distribution ret=new Distribution();
		while(it.hasNext()) {
			Double v=it.next();
			boolean ift=false;
			if(lowInc){
				if(v.doubleValue()>=low){
					if(highInc)
						ift=v.doubleValue()<=high;
					else
						ift=v.doubleValue()<high;
					}
			}else{
				if(v.doubleValue()>low)
				if(highInc)
					ift=v.doubleValue()<=high;
				else
					ift=v.doubleValue()<high;
				}
			if(ift){
				ret.add(v, cs.get(v));
			}
		}
		return ret;
	}
	/**
	 * Returns the values strictly greater than b.
	 */
	public Distribution subsetHigherThan(double b){
		return this.subset(b,Double.POSITIVE_INFINITY,false,true);
	}
	public Distribution subsetHigherOrEqualTo(double b){
		return this.subset(b,Double.POSITIVE_INFINITY,true,true);
	}
	public Distribution subsetLowerThan(double b){
		return this.subset(Double.NEGATIVE_INFINITY,b,true,false);
	}
	public Distribution subsetLowerOrEqualTo(double b){
		return this.subset(Double.NEGATIVE_INFINITY,b,true,true);
	}
	public Distribution subsetEqualTo(double b){
		return this.subset(b,b,true,true);
	}
	
	@Override
	public void print(){
		ArrayList<Double> ks=sortedKeys();
		for(Double k:ks){
			System.out.println(k+"   "+this.getFrequencyFor(k));
		}
	}
	public static void main(String[] args) throws Exception{
		Distribution d=new Distribution(1,2,3,4,5);
		System.out.println(d.standartDeviation());
	}
	
	
}
