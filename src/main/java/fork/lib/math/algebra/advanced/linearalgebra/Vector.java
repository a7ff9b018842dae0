/*
 * Stores a numeric vector as a list of Doubles and provides elementwise arithmetic, distances,
 * filtering and printing. Nearly every operation builds and returns a new Vector and leaves this
 * one unchanged; addScalarBy is the only method declared here that rewrites elements in place.
 * Binary operations such as add, innerProduct and distanceTo throw a plain Exception when lengths
 * differ, while maxBetween and minBetween walk only this vector's length. Matrix relies on
 * multiplyMatrix, removeElementsAt and clone for its products, minors and copies.
 */
package fork.lib.math.algebra.advanced.linearalgebra;

import fork.lib.math.algebra.Algebra1D;
import fork.lib.math.applied.stat.Distribution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class Vector extends ArrayList<Double> implements Cloneable{
	/**
	 * Separator written after every element by print and printInt; because it is a public static
	 * field, changing it affects all vectors.
	 */
	public static String PRINT_SEP = "\t";
	public Vector(double... vs) {
		for(int i = 0; i < vs.length; i++)
			add(vs[i]);
	}
	public Vector(List<Double> vsar) {
		addAll(vsar);
	}
	
	public Vector() {}
	
	/**
	 * Returns n evenly spaced values starting at low with step (high - low) / n, so high itself is
	 * excluded: low 0, high 1 and n 4 give 0, 0.25, 0.5 and 0.75. With n 0 the list is empty.
	 */
	public static ArrayList<Double> sequence(Double low,Double high, Integer n) {
		double st = (high - low) / n;
		ArrayList<Double> ret = new ArrayList<>();
		for(int i = 0; i < n; i++)
			ret.add(low + i * st);
		return ret;
	}
	/**
	 * Returns n integers low, low + step, and so on; for example, low 2, step 3 and n 3 give 2, 5
	 * and 8.
	 */
	public static ArrayList<Integer> sequence(Integer low, Integer step,Integer n) {
		ArrayList<Integer> ret = new ArrayList<>();
		for(int i = 0; i < n; i++)
			ret.add(low + i * step);
		return ret;
	}
	
	public double[] getDoubles() {
		double[] ret = new double[size()];
		for(int i = 0; i < size(); i++)
			ret[i] = get(i).doubleValue();
		return ret;
	}
	
	public double elementAt(int i) {
		return get(i).doubleValue();
	}
	
	/**
	 * Reverses the element order; it does not take reciprocals.
	 */
	public Vector invert() {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++) {
			ret.add(get(size() - 1 - i));
		}
		return ret;
	}
	
	public Vector negative() {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(-get(i));
		return ret;
	}
	
	/**
	 * Changes the base through natural logarithms, so a zero entry gives negative infinity and a
	 * negative entry gives NaN, as Math.log does.
	 */
	public Vector log(double base) {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(Math.log(get(i)) / Math.log(base));
		return ret;
	}
	
	public Vector exponent(double power) {
		Vector ret = new Vector();
		for(int i = 0; i <size(); i++)
			ret.add(Math.pow(get(i),power));
		return ret;
	}
	
	public int getDimention() {
		return size();
	}
	
	public double sum() { return Algebra1D.sum(this);}
	public double max() { return Algebra1D.maxOf(this); }
	public double min() { return Algebra1D.minOf(this); }
	public double range() { return max() - min() ; }
	/**
	 * Floors before casting, so -1.5 becomes -2 rather than the -1 that a plain cast would give.
	 */
	public int[] getDoublesAsInt() {
		int[] ret = new int[size()];
		for(int i = 0; i < ret.length; i++)
			ret[i] = (int) Math.floor(get(i));
		return ret;
	}
	
	/**
	 * The range is half-open: lind is included and rind is not.
	 */
	public Vector subset(int lind, int rind) {
		Vector ret = new Vector();
		for(int i = lind; i < rind; i++)
			ret.add(get(i));
		return ret;
	}
	
	public Vector subset(HashSet<Integer> inds) {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++) {
			if(inds.contains(i))
			ret.add(get(i));
		}
		return ret;
	}
	
	/**
	 * Duplicate or out-of-range indices have no effect, and the remaining elements keep their
	 * order.
	 */
	public Vector removeElementsAt(Integer... inds) {
		HashSet<Integer> indset = new HashSet<>();
		Collections.addAll(indset, inds);
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++) {
			if(!indset.contains(i))
				ret.add(get(i));
		}
		return ret;
	}
	
	public Vector addScalar(double av) {
		Vector ret = new Vector();
		for(int i = 0; i <size(); i++)
			ret.add(get(i) + av);
		return ret;
	}
	
	/**
	 * Changes this vector's own elements in place, unlike addScalar.
	 */
	public void addScalarBy(double av) {
		for(int i = 0; i < size(); i++) {
			set(i,get(i)+av);
		}
	}
	
	public Vector add(Vector av) throws Exception {
		if(av.size() != size())
			throw new Exception();
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(get(i) + av.get(i));
		return ret;
	}
	
	/**
	 * There is no length check: this vector's length sets the result length, so a shorter vc
	 * throws IndexOutOfBoundsException and extra entries of a longer vc are ignored.
	 */
	public Vector maxBetween(Vector vc) throws Exception {
		ArrayList<Double> rv = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			rv.add(Math.max(get(i),vc.get(i)));
		}
		return new Vector(rv);
	}
	
	public Vector minBetween(Vector vc) throws Exception {
		ArrayList<Double> rv = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			rv.add(Math.min(get(i),vc.get(i)));
		}
		return new Vector(rv);
	}
	
	public Vector subtract(Vector av) throws Exception {
		return add(av.negative());
	}
	
	/**
	 * Adds av into the window that starts at staInd: [1,2,3,4] with av [10,20] at 1 gives
	 * [1,12,23,4]. A window that runs past the end throws.
	 */
	public Vector addVectorAt(Vector av, int staInd) throws Exception {
		if(av.size() + staInd > size())
			throw new Exception();
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++) {
			if(i<staInd || i >= staInd + av.size())
				ret.add(get(i));
			else
				ret.add(get(i) + av.get(i-staInd));
		}
		return ret;
	}
	
	public Vector addScalarAt(double av, int ind) throws Exception {
		// Clones first so the original stays unchanged; an index outside the vector throws from
		// set.
		Vector ret = this.clone();
		ret.set(ind, get(ind) + av);
		return ret;
	}
	
	public Vector multiplyScalar(double mv) {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(get(i) * mv);
		return ret;
	}
	
	public Vector divideScalar(double mv) {
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(get(i) / mv);
		return ret;
	}
	
	public Vector multiplyVector(Vector u) throws Exception {
		if(u.size() != size())
			throw new Exception();
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(get(i) * u.get(i));
		return ret;
	}
	
	public Vector absoluteVector() throws Exception {
		Vector ret = new Vector();
		for(Double v : this) {
			ret.add(Math.abs(v));
		}
		return ret;
	}
	
	public Vector divideByVector(Vector u) throws Exception {
		if(u.size() != size())
			throw new Exception();
		Vector ret = new Vector();
		for(int i = 0; i < size(); i++)
			ret.add(get(i) / u.get(i));
		return ret;	
	}
	
	public double innerProduct(Vector mv) throws Exception {
		if(mv.size() != size())
			throw new Exception();
		double ret = 0;
		for(int i = 0; i < size(); i++)
			ret += get(i) * mv.get(i);
		return ret;
	}
	
	public double distanceTo(Vector mv) throws Exception {
		if(mv.size() != size())
			throw new Exception();
		double ret = 0;
		for(int i = 0; i < size(); i++)
			ret += Math.pow(get(i) - mv.get(i),2);
		ret = Math.sqrt(ret);
		return ret;
	}
	
	/**
	 * Each squared difference is scaled by the matching weight before the square root is taken;
	 * all three vectors must have the same length.
	 */
	public double weightedDistanceTo(Vector mv, Vector wei) throws Exception {
		if(mv.size() != size() || size() != wei.size())
			throw new Exception();
		double ret = 0;
		for(int i = 0; i < size(); i++)
			ret += Math.pow(get(i) - mv.get(i), 2) * wei.get(i);
		ret = Math.sqrt(ret);
		return ret;
	}
	
	public double modulus() throws Exception {
		return Math.sqrt(innerProduct(this));
	}
	
	public boolean isZeroVector() {
		for(int i = 0; i < size(); i++) {
			// Compares the unboxed value numerically, so -0.0 counts as zero and NaN does not; an
			// empty vector counts as a zero vector.
			if(get(i) != 0) return false;
		}
		return true;
	}
	/**
	 * Treats this vector as a column and returns M·v, one inner product per row, so the result
	 * length equals the row count of mtx.
	 */
	public Vector multiplyMatrix(Matrix mtx) throws Exception {
		if(size() != mtx.columnNumber())
			throw new Exception();
		ArrayList<Double> rds = new ArrayList<>();
		for(int i = 0; i < mtx.rowNumber(); i++) {
			rds.add(innerProduct(mtx.getRow(i)));
		}
		return new Vector(rds);
	}
	public Distribution toDistribution() {
		Distribution d = new Distribution();
		for(int i = 0; i < size(); i++)
			d.add(get(i));
		return d;
	}
	
	public void print() {
		for(int i = 0; i < size(); i++)
			System.out.print(get(i) + PRINT_SEP);
		System.out.println();
	}
		
	public void printInt() {
		for(int i = 0; i < size(); i++)
			System.out.print((int) Math.round(get(i)) + PRINT_SEP);
		System.out.println();
	}
	
	public static Vector zeroVector(int size) {
		Vector ret = new Vector();
		for(int i = 0; i < size; i++)
			ret.add(0.0);
		return ret;
	}
	
	public Vector appendValuesBefore(double... avs) {
		return appendValuesAt(0,avs);
	}
	
	public Vector appendValuesAfter(double... avs) {
		Vector ret = this.clone();
		for(int j = 0; j<avs.length;j++)
			ret.add(avs[j]);
		return ret;
	}
	
	/**
	 * An index past the end is clamped so the values go at the end, and the loop runs size()+1
	 * times so that this slot can be reached; [1,2] with ind 1 and value 9 gives [1,9,2].
	 */
	public Vector appendValuesAt(int ind, double... avs) {
		if(ind > size()) ind = size();
		Vector ret = new Vector();
		for(int i = 0; i <= size(); i++) {
			if(i == ind) {
				for(int j = 0; j<avs.length;j++)
					ret.add(avs[j]);
			}
				
			if(i < size()) ret.add(get(i));
		}
		return ret;
	}
	
	/**
	 * ArrayList.clone copies the list but shares the Double objects, which are immutable, so the
	 * copy can be changed independently.
	 */
	public Vector clone() {
		return (Vector) super.clone();
	}
	/**
	 * The comparison is strict, so values equal to thr are dropped; the kept values stay in order.
	 */
	public Vector lessThan(double thr) {
		Vector ret = new Vector();
		for(Double v : this) {
			if(v < thr) ret.add(v);
		}
		return ret;
	}
	public Vector greaterThan(double thr) {
		Vector ret = new Vector();
		for(Double v : this) {
			if(v > thr) ret.add(v);
		}
		return ret;
	}
	
	/**
	 * Prints 0.0, 10.0 and 30.0, each followed by PRINT_SEP.
	 */
	public static void main(String[] args) throws Exception {
		Vector vec = new Vector(0,10,-30);
		vec.absoluteVector().print();
	}
}
