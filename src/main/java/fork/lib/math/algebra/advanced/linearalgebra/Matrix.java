/*
 * Represents a dense matrix as a list of row Vectors and builds most results as new matrices
 * through the List<Vector> constructor, which clones each row so a result does not share rows with
 * its source. The column count is read from the first row, so every method assumes rows of equal
 * length. Products are passed to Vector.multiplyMatrix, and the determinant recurses through
 * removeRows and removeColumns. Subclasses can prepare or check state by overriding init, which
 * only the array and list constructors call.
 */
package fork.lib.math.algebra.advanced.linearalgebra;

import fork.lib.math.algebra.elementary.number.Int;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Matrix extends ArrayList<Vector> implements Cloneable{
	public Matrix(double[][] mtx) throws Exception {
		for(int i = 0; i < mtx.length; i++) {
			add(new Vector(mtx[i]));
		}
		init();
	}
	public Matrix(List<Vector> mat) throws Exception {
		for(int i = 0; i<mat.size(); i++)
			add(mat.get(i).clone());
		init();
	}
	
	/**
	 * Creates rown empty rows and does not call init, so columnNumber is 0 until the rows are
	 * filled.
	 */
	public Matrix(int rown) {
		for(int i = 0; i< rown; i++)
			add(new Vector());
	}
	
	public Matrix() {}
	/**
	 * Hook called at the end of the array and list constructors.
	 */
	protected void init() throws Exception {
		/**
		 * Do nothing. Is to be implemented by subclasses
		 */
	}
	
	public static Matrix zeroMatrix(int row,int col) throws Exception {
		ArrayList<Vector> vs = new ArrayList<>();
		for(int i = 0; i < row; i++) {
			vs.add(Vector.zeroVector(col));
		}
		return new Matrix(vs);
	}
	public static Matrix identityMatrix(int n) throws Exception {
		double[][] vs = new double[n][];
		for(int i = 0; i < n; i++) {
			vs[i] = new double[n];
			for(int j = 0; j < n; j++) {
				vs[i][j] = i == j ? 1 : 0;
			}
		}
		return new Matrix(vs);
	}
	
	public double[][] getDoubles() {
		double[][] ret = new double[size()][];
		for(int i = 0; i < ret.length; i++) {
			ret[i] = get(i).getDoubles().clone();
		}
		return ret;
	}
	
	public int rowNumber() {
		return size();
	}
	
	public int columnNumber() {
		try {
			// Reads the width from row 0; an empty matrix throws here, and the catch reports 0
			// columns.
			return get(0).size();
		}
		catch(Exception e) {
			return 0;
		}
	}
	
	public Matrix transpose() {
		try {
			ArrayList<Vector> nvs = new ArrayList<>();
			for(int i = 0; i < columnNumber(); i++) {
				nvs.add(getColumn(i));
			}
			return new Matrix(nvs);
		}
		catch(Exception e) {
			// Any failure, including an exception thrown by a subclass's init, yields null instead
			// of propagating.
			return null;
		}
	}
	
	public Vector getColumn(int ind) {
		ArrayList<Double> nvs = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			nvs.add(get(i).elementAt(ind));
		}
		return new Vector(nvs);
	}
	
	public Vector getRow(int ind) {
		return get(ind);
	}
	
	public Matrix addScalar(double av) throws Exception {
		ArrayList<Vector> nvs = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			nvs.add(get(i).clone().addScalar(av));
		}
		return new Matrix(nvs);
	}
	
	public Matrix addScalarAt(double av,int rowInd,int colInd) throws Exception {
		// clone is shallow, so nvs shares row objects with this matrix; that is harmless because
		// addScalarAt returns a new row, which replaces only the entry in nvs, and the constructor
		// then copies every row.
		ArrayList<Vector> nvs = clone();
		Vector tv = nvs.get(rowInd).addScalarAt(av, colInd);
		nvs.set(rowInd,tv);
		return new Matrix(nvs);
	}
	
	public Vector multiplyByVector(Vector v) throws Exception {
		// Multiplies each row by v, giving M·v, so v needs columnNumber entries; for example,
		// [[1,2],[3,4]] with [1,1] gives [3,7].
		return v.multiplyMatrix(this);
	}
	
	public Vector multiplyByRowVector(Vector v) throws Exception {
		// Uses the rows of the transpose, giving v·M, so v needs rowNumber entries.
		return v.multiplyMatrix(transpose());
	}
	
	public void print() {
		for(int i = 0; i < size(); i++) {
			get(i).print();
		}
		System.out.println();
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < size(); i++) {
			sb.append(get(i).toString()).append("\n");
		}
		return sb.toString();
	}
	
	public void printInt() {
		for(int i = 0; i < size(); i++) {
			get(i).printInt();
		}
		System.out.println();
	}
	
	protected boolean isSquareMatrix() throws Exception {
		return rowNumber() == columnNumber();
	}
	
	/**
	 * Cofactor expansion along row 0: each entry of row 0 is multiplied by the determinant of the
	 * minor without row 0 and that entry's column, with a sign set by the parity test, so the cost
	 * grows factorially with size. An empty matrix counts as square and returns 0; a non-square
	 * one throws.
	 */
	public double determinant() throws Exception {
		if(!isSquareMatrix())
			throw new Exception();
		if(size() == 1) //1 by 1
			return get(0).elementAt(0);
		double ret = 0;
		for(int i = 0; i < size(); i++) {
			double mul = Int.isDivisibleBy(i, 2) ? 1 : -1;
			Matrix mm = removeRows(0).removeColumns(i);
			ret += mul * get(0).elementAt(i) * mm.determinant();
		}
		return ret;
	}
	
	/**
	 * Indices go into a set, so duplicate and out-of-range indices have no effect; the kept rows
	 * are copied by the constructor.
	 */
	public Matrix removeRows(Integer... inds) throws Exception {
		HashSet<Integer> indset = new HashSet<>();
		Collections.addAll(indset, inds);
		ArrayList<Vector> nvs = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			if(!indset.contains(i))
				nvs.add(get(i));
		}
		return new Matrix(nvs);
	}
	
	public Matrix removeColumns(Integer... inds) throws Exception {
		ArrayList<Vector> nvs = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			nvs.add(get(i).removeElementsAt(inds));
		}
		return new Matrix(nvs);
	}
	
	public Matrix appendColumnAt(Vector col, int ind) throws Exception{
		ArrayList<Vector> nvs = new ArrayList<>();
		for(int i = 0; i < size(); i++) {
			Vector row = get(i).clone();
			row.add(ind, col.get(i));
			nvs.add(row);
		}
		return new Matrix(nvs);
	}
	
	/**
	 * Unlike appendColumnAt, this inserts into the existing rows in place; col needs at least one
	 * entry per row.
	 */
	public void appendColumnAt_(Vector col, int ind) throws Exception{
		for(int i = 0; i < size(); i++) {
			Vector row = get(i);
			row.add(ind, col.get(i));
		}
	}
	
	/**
	 * ArrayList.clone is shallow: the copy holds the same Vector objects, so a change to a row
	 * through either matrix shows in both.
	 */
	public Matrix clone() {
		return (Matrix) super.clone();
	}
	/**
	 * Keeps the rows and columns whose indices are in the sets, in their original order; column
	 * indices are tested only up to the width of row 0.
	 */
	public Matrix subMatrix(Set<Integer> rinds, Set<Integer> cinds) throws Exception {
		ArrayList<Vector> vss = new ArrayList<>();
		for(int i = 0; i < rowNumber(); i++) {
			if(rinds.contains(i)) {
				Vector vs = new Vector();
				for(int j = 0; j < columnNumber(); j++) {
					if(cinds.contains(j))
						vs.add(getRow(i).get(j));
				}
				vss.add(vs);
			}
		}
		return new Matrix(vss);
	}
	public Vector rowSums() throws Exception {
		Vector ret = new Vector();
		for(Vector v : this) {
			ret.add(v.sum());
		}
		return ret;
	}
	public Vector columnSums() throws Exception {
		// Starts from the first row and adds each later row with Vector.add, which throws if
		// lengths differ; an empty matrix gives null.
		Vector ret = null;
		for(Vector rv : this) {
			if(ret == null) {
				ret = rv;
				continue;
			}
			ret = ret.add(rv);
		}
		return ret;
			
	}
	public static void main(String[] args) throws Exception {
		ArrayList<Double> aa = new ArrayList<>(); //not an ordinary vector
		ArrayList<Double> bb = new ArrayList<>();
		aa.add(1.0);aa.add(2.0);
		bb.add(1.0);bb.add(2.0);
	}
	

	
}
